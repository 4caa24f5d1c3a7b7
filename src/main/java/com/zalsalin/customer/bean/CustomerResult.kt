package com.zalsalin.customer.bean

/** One feedback record the user sent: its issue (20 ad complaint, 21 app feedback), text, state and time. */
class CustomerResult(
    val issuesId: Long,
    val content: String?,
    val status: String?,
    val createTime: String?,
)
