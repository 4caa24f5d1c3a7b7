/*
 * A list adapter for ScoreBean rows, showing each score's name, school and rating, a cover image
 * chosen by row position, and a heart icon that adds or removes the score in a SchoolDb favorites
 * store. Tapping a row wraps an OpenScoreRunnable in a callback for VipPayGuard.payWithLoginCheck,
 * and MusicScoreActivity is started only when that callback is invoked. The kind value is fixed in
 * the constructor and passed unchanged both to stored favorites and to the activity intent. The
 * favorites index and the intent index are built the same way, so the two agree.
 */
package com.beldemex.gangqin.adapter.fragmentpager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.ui.activity.MusicScoreActivity;
import com.beldemex.gangqin.ui.viewmodel.SheetMusicCatalog;
import com.beldemex.gangqin.utils.helper.VipPayGuard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.storage.SchoolDb;

public class ScoreListAdapter extends BaseAdapter {
    // 上下文对象
    private Context context;
    private List<ScoreBean> scores;
    /**
     * Set once in the constructor; stored with each favorite and sent as the "a" extra.
     */
    private  int kind;
    /**
     * Opened once per adapter and queried again on every bind and every heart tap.
     */
    SchoolDb favorites;

    /**
     * Covers are picked by row position, not by score; past 20 rows they repeat.
     */
    int[]iconIds=new int[]{
            R.mipmap.g1,
            R.mipmap.g2,
            R.mipmap.g3,
            R.mipmap.g4,
            R.mipmap.g5,
            R.mipmap.g6,
            R.mipmap.g7,
            R.mipmap.g8,
            R.mipmap.g9,
            R.mipmap.g10,
            R.mipmap.g11,
            R.mipmap.g12,
            R.mipmap.g13,
            R.mipmap.g14,
            R.mipmap.g15,
            R.mipmap.g16,
            R.mipmap.g17,
            R.mipmap.g18,
            R.mipmap.g19,
            R.mipmap.g20
    };

    // 构造函数
    public ScoreListAdapter(Context context, List<ScoreBean> scores,int kind) {
        this.context = context;
        this.scores=scores;
        this.kind=kind;
        favorites=new SchoolDb(context);
    }

    /**
     * The action runs only if the guard calls back into invoke; a null action is skipped, and the
     * callback still returns Unit.INSTANCE as Function0 requires.
     */
    private void runAfterAd(Runnable action) {
        VipPayGuard.INSTANCE.payWithLoginCheck(
                context,
                "",
                null,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (action != null) action.run();
                        return Unit.INSTANCE;
                    }
                }
        );
    }
    private void onItemClick(ScoreBean score, View v) {
        final Runnable run = new OpenScoreRunnable(score);
        runAfterAd(run);
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Object getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A new row gets its views looked up once and stored as the tag; a recycled row gets them
        // back from getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.level_item, parent, false);
            holder=new ItemHolder();
            holder.titleText=convertView.findViewById(R.id.textView);
            holder.schoolText= convertView.findViewById(R.id.school);
            holder.heartIcon=convertView.findViewById(R.id.type);
            holder.rootView=convertView;
            holder.coverImage = convertView.findViewById(R.id.imageView24);
            holder.levelText=convertView.findViewById(R.id.textView5);
            convertView.setTag(holder);
        } else {
           holder = (ItemHolder)convertView.getTag();
        }

        // 绑定数据到视图
        ScoreBean score=scores.get(position);
        holder.titleText.setText(score.getName());
        holder.schoolText.setText(score.getSchool());

        // Example: row 23 uses iconIds[23 % 20] = iconIds[3], which is g4.
        Glide.with(context).load(iconIds[position % iconIds.length])
                .transform(new RoundedCorners(30))
                .into(holder.coverImage); // 将图片设置到ImageView中

        // The heart state is read again from the store on every bind, because a recycled row may
        // have shown a different score.
        if(favorites.findRecord(score.getName(),score.school)==null) {
            holder.heartIcon.setImageResource(R.mipmap.heart_unselect);
        }else{
            holder.heartIcon.setImageResource(R.mipmap.heart_select);
        }
        holder.heartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(favorites.findRecord(score.getName(), score.school)==null){
                    // The index is made by joining the digits as text, so difficulty 2 and index
                    // 15 give "215" and then 215, not 17.
                    favorites.insertRecord(score.getName(),Integer.parseInt(""+score.getDifficulty()+score.getIndex()),kind,score.school);
                    Log.d("TAG",score.getName()+","+Integer.parseInt(""+score.getDifficulty()+score.getIndex())+","+kind+","+score.school);
                    // The icon changes right away, without waiting for a redraw of the list.
                    holder.heartIcon.setImageResource(R.mipmap.heart_select);
                }else {
                    holder.heartIcon.setImageResource(R.mipmap.heart_unselect);
                    favorites.deleteRecord(score.getName());
                }
            }
        });
        // Joining with "" makes the argument a string, so the CharSequence form of setText is used
        // whatever type the rating has.
        holder.levelText.setText(SheetMusicCatalog.getPieceRating(score.getName())+"");

        // 点击条目打开曲谱
        holder.rootView.setOnClickListener((v)->onItemClick(score,v));

        return convertView;
    }

    public static class ItemHolder{
        ImageView coverImage;
        TextView titleText;
        TextView schoolText;
        TextView levelText;
        ImageView heartIcon;
        View rootView;
    }

    /**
     * Holds the score captured at click time and runs only from the payWithLoginCheck callback.
     */
    private class OpenScoreRunnable implements Runnable{
        private final ScoreBean score;

        public OpenScoreRunnable(ScoreBean score) {
            this.score=score;
        }

        @Override
        public void run() {
            Intent intent = new Intent(context, MusicScoreActivity.class);
            intent.putExtra("name",score.getName());
            // Uses the same digit join as the favorites insert, so difficulty 2 and index 15 send
            // 215.
            intent.putExtra("index",Integer.parseInt(""+score.getDifficulty()+score.getIndex()));
            intent.putExtra("a",kind);
            context.startActivity(intent);
        }
    }
}
