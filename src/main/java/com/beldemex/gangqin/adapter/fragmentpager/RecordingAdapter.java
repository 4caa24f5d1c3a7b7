/*
 * A RecyclerView adapter that shows a list of recordings, with each row giving the file name,
 * formatted size, an mm:ss duration and the creation date. Tapping a row puts that recording into
 * the shared view model's recording value and then opens VoicePlayActivity. Tapping delete removes
 * the file from disk, and only if that succeeds is the entry removed from the list and the
 * RecyclerView told about it. Both handlers read the row's position when the tap happens, because
 * deletions shift the positions of later rows.
 */
package com.beldemex.gangqin.adapter.fragmentpager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.lzy.RecordingFile;
import com.beldemex.gangqin.ui.activity.VoicePlayActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.RecordingHolder>{
    private Context context;
    /**
     * The caller's list is stored as is, and the delete handler removes entries from it directly.
     */
    private List<RecordingFile> recordings;

    public RecordingAdapter(Context context, List<RecordingFile> recordings) {
        this.context = context;
        this.recordings = recordings;
    }

    @NonNull
    @Override
    public RecordingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.item_row, parent, false);
        return new RecordingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordingHolder holder, int position) {
        Log.d("TAG","文件名"+ recordings.get(position).getFileName()+"时长");
        holder.titleText.setText(recordings.get(position).getFileName());
        holder.sizeText.setText(recordings.get(position).getFileSizeFormatted());
        // getDuration is divided by 1000, so it is treated as milliseconds and any fraction of a
        // second is dropped.
        long seconds = recordings.get(position).getDuration()/1000;
        // Example: 125500 ms gives 125 s, shown as "02:05". Minutes are not limited to 59, so 3725
        // s is shown as "62:05".
        String formattedTime = String.format(Locale.getDefault(), "%02d:%02d", (int) (seconds / 60), (int) (seconds % 60));
        holder.durationText.setText(formattedTime);
        holder.timeText.setText(recordings.get(position).getCreationDate());
        //item click
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position can be out of date after a deletion, so the holder's current
                // adapter position is used instead; NO_POSITION means the row is being removed.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent=new Intent(context, VoicePlayActivity.class);
                // The recording is set before the activity starts so that it is already in place
                // when the player reads it.
                APP.instance.getOrCreateViewModel().getRecording().setValue(recordings.get(currentPosition));
                context.startActivity(intent);
            }
        });
        //delete
        holder.deleteButton.setOnClickListener((v) -> {
            int currentPosition = holder.getAdapterPosition();  // 获取当前位置
            if (currentPosition == RecyclerView.NO_POSITION) {
                // 如果位置无效，则直接返回，避免执行无效操作
                return;
            }

            // 获取要删除的文件路径
            String filePath = recordings.get(currentPosition).getFilePath();
            File file = new File(filePath);

            // If the file does not exist, this stays false, the list entry is kept and the failure
            // toast is shown.
            boolean isDeleted = false;

            // 检查文件是否存在，并尝试删除
            if (file.exists()) {
                isDeleted = file.delete();
            }

            if (isDeleted) {
                // 文件删除成功后，从列表中移除，并通知适配器
                recordings.remove(currentPosition);
                // Must follow the list removal so that getItemCount agrees with the removal
                // notice; later rows shift up by one.
                notifyItemRemoved(currentPosition);
                Toast.makeText(v.getContext(), "文件已删除", Toast.LENGTH_SHORT).show();
            } else {
                // 如果文件不存在或删除失败，给出提示
                Toast.makeText(v.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    /**
     * Looks up each child view once per inflated row so that binding only sets text and listeners.
     */
    public static class RecordingHolder extends RecyclerView.ViewHolder {

        ImageView deleteButton;
        TextView titleText;
        TextView timeText;
        TextView sizeText;
        TextView durationText;
        ConstraintLayout itemLayout;

        public RecordingHolder(@NonNull View itemView) {
            super(itemView);
            titleText=itemView.findViewById(R.id.tvTitle);
            deleteButton=itemView.findViewById(R.id.btnDelete);
            timeText=itemView.findViewById(R.id.time);
            sizeText=itemView.findViewById(R.id.textView12);
            durationText=itemView.findViewById(R.id.drawTime);
            itemLayout=itemView.findViewById(R.id.item);
        }
    }
}
