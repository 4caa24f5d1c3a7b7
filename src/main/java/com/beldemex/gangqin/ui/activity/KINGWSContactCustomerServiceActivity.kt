/*
 * On creation, the page asks the backend for the help questions and for the contact config. Each
 * reply fills the list or the contact texts when it arrives. The click listener keeps one question
 * selected, and submit reads that choice when the form is sent.
 */
package com.beldemex.gangqin.ui.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.OnItemClickListener
import app.databinding.ActivityContactCustomerServiceBinding
import app.helpquestion.HelpQuestionAdapter
import com.beldemex.gangqin.R
import com.beldemex.gangqin.bean.dj.KINGCommonConfigBean
import com.beldemex.gangqin.bean.dj.KINGHelpQuestionBean
import com.beldemex.gangqin.utils.helper.ApiRequestUtil
import com.hjq.toast.ToastUtils

/**
 * The feedback page: the service's phone, email and QQ, a list of help questions to pick one from,
 * and a form sent to the backend with the picked question.
 */
class KINGWSContactCustomerServiceActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, KINGWSContactCustomerServiceActivity::class.java))
        }
    }

    private lateinit var binding: ActivityContactCustomerServiceBinding
    private lateinit var adapter: HelpQuestionAdapter
    /**
     * The phone, email and QQ number are empty until showContacts runs. The buttons read them at
     * click time, so a click before the config arrives uses an empty value.
     */
    private var phone = ""
    private var email = ""
    private var qq = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.text = "联系客服"
        binding.toolbar.back.setOnClickListener { finish() }

        // Starts with an empty list; updateItems replaces it when fetchIssuesList answers.
        adapter = HelpQuestionAdapter(this, R.layout.item_help_question, emptyList())
        // One question is picked at a time.
        adapter.setOnItemClickListener(object : OnItemClickListener<KINGHelpQuestionBean> {
            override fun onItemClick(position: Int, data: KINGHelpQuestionBean) {
                // The identity check clears every other item, so at most one stays selected. For
                // example, tapping item 2 after item 0 leaves only item 2 selected. The whole list
                // is redrawn because two cells can change.
                adapter.items.forEach { it.setSelected(it === data) }
                adapter.notifyDataSetChanged()
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // Both requests go out together, and their callbacks run in whichever order the replies
        // come back. A failed request reaches onFault, which does nothing, so the list and the
        // texts stay as they were.
        ApiRequestUtil.fetchIssuesList(callback { adapter.updateItems(it as List<KINGHelpQuestionBean>) })
        ApiRequestUtil.fetchCommonConfig(callback { showContacts(it as List<KINGCommonConfigBean>) })

        binding.dialButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
        binding.copyEmailButton.setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("email", email))
            ToastUtils.show("已复制邮箱")
        }
        binding.pullQqButton.setOnClickListener {
            try {
                // Opens the chat through a URL scheme. If no installed app handles it,
                // startActivity throws ActivityNotFoundException.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq")))
            } catch (e: ActivityNotFoundException) {
                ToastUtils.show("请先安装QQ")
            }
        }
        binding.submitInfoButton.setOnClickListener { submit() }
    }

    private fun showContacts(configs: List<KINGCommonConfigBean>) {
        for (config in configs) {
            // Keys not listed are ignored. A repeated key keeps its last value.
            when (config.configKey) {
                "vip_service_phone" -> phone = config.configValue
                "vip_service_email" -> email = config.configValue
                "vip_service_qq" -> qq = config.configValue
            }
        }
        // The texts are set even when no key matched, showing the label with an empty value.
        binding.mobileText.text = "客服电话：$phone"
        binding.emailText.text = "客服邮箱：$email"
        binding.qqText.text = "客服QQ：$qq"
    }

    /** Sends the form with the picked question as its issuesId; no question or no content is refused. */
    private fun submit() {
        val content = binding.feedbackInput.text.toString().trim()
        // This is the single selected question, or null when none has been tapped.
        val question = adapter.items.firstOrNull { it.isSelected() }
        when {
            // The question is checked first, so a form lacking both a question and content only
            // shows the question prompt.
            question == null -> ToastUtils.show("请选择问题类型")
            content.isEmpty() -> ToastUtils.show("请输入反馈内容")
            else -> ApiRequestUtil.submitAfterSalesForm(
                binding.contactInput.text.toString().trim(), content, question.id.toString(), "",
                callback {
                    ToastUtils.show("提交成功")
                    // The page closes only when the backend reports success.
                    finish()
                })
        }
    }

    /**
     * Wraps a lambda as a ResultCallback that passes the success value to done. A failure calls
     * onFault, which does nothing.
     */
    private fun callback(done: (Any) -> Unit) = object : ApiRequestUtil.ResultCallback {
        override fun onSuccess(t: Any) = done(t)
        override fun onFault() {}
    }
}
