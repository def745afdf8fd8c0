/*
 * Turns chat records and notice JSON into display text. getSessionSummary and getMessagePreview
 * choose a string from a record's numeric itemType; the summary also looks up the sender's name in
 * the group-user table. The is...Type predicates sort the same codes into categories.
 * buildGroupNoticeText and buildDataNoticeText parse JSON, take a template string, then fill each
 * %s in turn, so the fill order must follow the placeholder order. Names can carry a color span
 * and a ClickableSpan that opens a profile; these come from createUserClickableSpan,
 * applyColorSpan and applyClickableSpan.
 */
package com.live.honey.module.cloudim.handler

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.google.gson.reflect.TypeToken
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.bean.group.GroupOperateNotice
import com.live.honey.bean.group.GroupOperateNoticeUser
import com.live.honey.bean.im.DataNotice
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.util.json.JsonUtil

object ChatHelper {

    /**
     * Builds the one-line summary for a session list. Group content types get the sender's name
     * from the group-user table, joined through the text_group_message_content template. Notice
     * types return the notice title, and unknown types or a null bean return an empty string.
     */
    fun getSessionSummary(bean: ChatBean?): String {
        val itemType = bean?.itemType
        // from stays empty when the sender is not found, so the formatted string then begins with
        // an empty wrapped name.
        var from = ""
        // Types 3 and 20 need no sender lookup; type 18 further down returns the same title.
        if (itemType == 3 || itemType == 20) {
            return UIUtil.getString(R.string.title_notice)
        } else if (itemType == 8) {
            // This branch is reached only when itemType was read from a non-null bean, so the !!
            // never meets null.
            val user =
                TableGroupUtil.getGroupUserDao().getById(bean!!.from)
            val name = user?.name
            if (name != null) {
                return UIUtil.getFormattedString(
                    R.string.text_group_message_content,
                    BidiFormatter.wrapWithDefaultFormatter(name),
                    UIUtil.getString(R.string.message_new)
                )
            }
            return UIUtil.getString(
                R.string.message_new
            )
        } else if (itemType == 1) {

            val user =
                TableGroupUtil.getGroupUserDao().getById(bean!!.from)
            if (user != null) {
                from = user.name ?: ""
            }
            // The raw message text fills the second argument; the other sender-prefixed branches
            // put a fixed label there.
            return UIUtil.getFormattedString(
                R.string.text_group_message_content,
                BidiFormatter.wrapWithDefaultFormatter(from),
                bean.text
            )
        } else if (itemType == 2) {
            val user =
                TableGroupUtil.getGroupUserDao().getById(bean!!.from)
            if (user != null) {
                from = user.name ?: ""
            }
            // The name is wrapped once here because it goes into both formatted strings below.
            from = BidiFormatter.wrapWithDefaultFormatter(from)
            // Both variants are built before the choice, and only the one that matches the image
            // URL is returned.
            val bitmoji =
                UIUtil.getFormattedString(
                    R.string.text_group_message_content,
                    from,
                    UIUtil.getString(R.string.message_new_bitmoji)
                )
            val image = UIUtil.getFormattedString(
                R.string.text_group_message_content,
                from,
                UIUtil.getString(R.string.message_new_image)
            )
            val url = bean.imageUrl
            // A URL containing "bitmoji" picks the bitmoji text; any other URL, including an empty
            // one, picks the image text.
            return if (isBitmojiUrl(url)) {
                bitmoji
            } else {
                image
            }
        } else if (itemType == 4) {
            val user =
                TableGroupUtil.getGroupUserDao().getById(bean!!.from)
            if (user != null) {
                from = user.name ?: ""
            }
            // Audio shows only the sender and a fixed audio label, with no message content.
            return UIUtil.getFormattedString(
                R.string.text_group_message_content,
                BidiFormatter.wrapWithDefaultFormatter(from),
                UIUtil.getString(
                    R.string.message_new_audio
                )
            )
        } else if (itemType == 18) {
            // Type 18 is the only code that isSpecialNoticeType accepts; its summary is the
            // generic notice title.
            return UIUtil.getString(R.string.title_notice)
        }
        // Every other type, and a null bean, falls through to an empty summary.
        return ""
    }


    @JvmStatic
    fun isBitmojiUrl(url: String): Boolean {
        // This is a case-sensitive substring test. "img/bitmoji/1.png" gives true, "BITMOJI" gives
        // false, and an empty string gives false because the emptiness check runs first.
        return !TextUtils.isEmpty(url) && url.contains("bitmoji")
    }


    /**
     * Previews the message body with no sender prefix. Text types return the raw text and media
     * types a fixed label. Types 15 and 17 return the title of relationInfo or callInvite, or an
     * empty string when that object is missing.
     */
    fun getMessagePreview(bean: ChatBean?): String {
        val itemType = bean?.itemType

        return when (itemType) {
            // Type 16 takes the text path along with type 1, although getSessionSummary has no
            // branch for 16.
            1, 16 -> bean!!.text

            3, 20 -> UIUtil.getString(R.string.title_notice)
            2 -> if (isBitmojiUrl(bean!!.imageUrl)) {
                UIUtil.getString(R.string.message_new_bitmoji)
            } else {
                UIUtil.getString(R.string.message_new_image)
            }
            4 -> UIUtil.getString(R.string.message_new_audio)
            15 -> bean?.relationInfo?.title ?: ""
            17 -> bean?.callInvite?.title ?: ""
            8 -> UIUtil.getString(R.string.message_new)
            else -> ""
        }
    }
    fun isSpecialNoticeType(itemType: Int?): Boolean {
        return itemType == 18
    }

    /**
     * Accepts exactly the codes 1 to 6, so 8 and 20 return false here even though isNotifiableType
     * accepts them.
     */
    fun isGroupOperationType(itemType: Int?): Boolean {
        return itemType == 1 ||
                itemType == 2 ||
                itemType == 3 ||
                itemType == 4 ||
                itemType == 5 ||
                itemType == 6
    }

    /**
     * Takes a non-null Int. It accepts the text, image and audio codes previewed above, plus 16.
     */
    fun isSendableType(itemType: Int): Boolean {
        return itemType == 1 ||
                itemType == 2 ||
                itemType == 4 ||
                itemType == 16
    }

    /**
     * Only 12 and 14 count; a null itemType gives false.
     */
    fun isCallType(itemType: Int?): Boolean {
        return itemType == 12 ||
                itemType == 14
    }

    fun isNotifiableType(itemType: Int?): Boolean {
        return itemType == 1 ||
                itemType == 2 ||
                itemType == 3 ||
                itemType == 4 ||
                itemType == 8 ||
                itemType == 18 ||
                itemType == 20
    }

    /**
     * Accepts the same codes as isNotifiableType except 18, and adds 15, 16, 17, 21, 22 and 23.
     */
    fun isPinnableType(itemType: Int?): Boolean {
        return itemType == 1 ||
                itemType == 2 ||
                itemType == 3 ||
                itemType == 4 ||
                itemType == 8 ||
                itemType == 15 ||
                itemType == 16 ||
                itemType == 17 ||
                itemType == 20 ||
                itemType == 21 ||
                itemType == 22 ||
                itemType == 23
    }

    /**
     * Accepts the same codes as isSendableType except 16.
     */
    fun isTextCompatibleType(type: Int): Boolean {
        return type == 1 ||
                type == 2 ||
                type == 4
    }

    /**
     * Returns null for empty input or for JSON that parses to null. Otherwise it picks a template
     * by notice.subType and fills its placeholders. An unknown subType gives an empty builder, not
     * null.
     */
    @JvmStatic
    fun buildGroupNoticeText(context: Context, noticeString: String): SpannableStringBuilder? {
        if (TextUtils.isEmpty(noticeString)) {
            return null
        }
        val notice: GroupOperateNotice? =
            JsonUtil.getInstance().fromJson(noticeString,
                object : TypeToken<GroupOperateNotice>() {}.type)
        if (notice == null) {
            return null
        }
        val noticeText = SpannableStringBuilder()
        val color = Color.parseColor("#3462ff")
        val colorSpan = ForegroundColorSpan(color)
        // userSize drives the comma logic: a comma follows every name whose index is below
        // userSize - 1. A null list gives 0, and no names are added.
        val userSize = notice.userList?.size ?: 0

        when (notice.subType) {

            // The template has two %s: the operator first, then the invitees. The replacements
            // must run in this order because replacePlaceholder always takes the first %s that
            // remains.
            1 -> { // members invited
                noticeText.append(
                    UIUtil.getString(
                        R.string.text_group_invite_member_notice
                    )
                )

                // Replace %s with opUser name
                val opUserName = SpannableStringBuilder()
                opUserName.append(notice.opUser?.nickname ?: "")
                applyColorSpan(opUserName, colorSpan)
                applyClickableSpan(opUserName, createUserClickableSpan(context, notice.opUser))
                replacePlaceholder(noticeText, opUserName)

                // Replace second %s with invited users
                val invitedUsers = SpannableStringBuilder()
                notice.userList?.forEachIndexed { index, user ->
                    val userName = SpannableStringBuilder()
                    userName.append(user?.nickname ?: "")
                    applyColorSpan(userName, colorSpan)
                    applyClickableSpan(userName, createUserClickableSpan(context, user))
                    // Add comma between names, but not after the last one
                    if (index != userSize - 1) {
                        userName.append(", ")
                    }
                    invitedUsers.append(userName)
                }
                replacePlaceholder(noticeText, invitedUsers)
                return noticeText
            }

            2 -> { // member left
                noticeText.append(
                    UIUtil.getString(
                        R.string.text_group_member_leave_notice
                    )
                )
                // Replace %s with leaving user name
                val userName = SpannableStringBuilder()
                // Only the first entry of userList is named, with no color or click span.
                userName.append(notice.userList?.get(0)?.nickname ?: "")
                replacePlaceholder(noticeText, userName)
                return noticeText
            }

            // Unlike the invite case, neither the operator nor the removed names get color or
            // click spans.
            3 -> { // members removed
                noticeText.append(
                    UIUtil.getString(
                        R.string.text_group_remove_member_notice
                    )
                )

                // Replace %s with opUser name
                val opUserName = SpannableStringBuilder()
                opUserName.append(notice.opUser?.nickname ?: "")
                replacePlaceholder(noticeText, opUserName)

                // Replace second %s with removed users
                val removedUsers = SpannableStringBuilder()
                // Separators go straight into removedUsers, so two names give "A, B".
                notice.userList?.forEachIndexed { index, user ->
                    val userName = SpannableStringBuilder()
                    userName.append(user?.nickname ?: "")
                    removedUsers.append(userName)
                    if (index != userSize - 1) {
                        removedUsers.append(", ")
                    }
                }
                replacePlaceholder(noticeText, removedUsers)
                return noticeText
            }

            // The single placeholder receives the operator's plain name.
            4 -> { // group dissolved
                noticeText.append(
                    UIUtil.getString(
                        R.string.text_group_dissolve_notice
                    )
                )
                val opUserName = SpannableStringBuilder()
                opUserName.append(notice.opUser?.nickname ?: "")
                replacePlaceholder(noticeText, opUserName)
                return noticeText
            }

            // The operator's styled, clickable name fills the first %s. The new group name fills
            // the second as plain text.
            5 -> { // group renamed
                noticeText.append(
                    UIUtil.getString(
                        R.string.text_group_name_change_notice
                    )
                )
                val opUserName = SpannableStringBuilder()
                opUserName.append(notice.opUser?.nickname ?: "")
                applyColorSpan(opUserName, colorSpan)
                applyClickableSpan(opUserName, createUserClickableSpan(context, notice.opUser))
                replacePlaceholder(noticeText, opUserName)
                val groupName = notice.groupName ?: ""

                replacePlaceholder(noticeText, SpannableStringBuilder(groupName))
                return noticeText
            }

            // Every user in userList goes into one placeholder, comma-separated and unstyled.
            6 -> { // joining the group failed
                noticeText.append(
                    UIUtil.getString(
                        R.string.text_group_joined_group_fail_notice
                    )
                )
                val joinedUsers = SpannableStringBuilder()
                notice.userList?.forEachIndexed { index, user ->
                    val userName = SpannableStringBuilder()
                    userName.append(user?.nickname ?: "")
                    joinedUsers.append(userName)
                    if (index != userSize - 1) {
                        joinedUsers.append(", ")
                    }
                }
                replacePlaceholder(noticeText, joinedUsers)
                return noticeText
            }
        }

        // Reached only for a subType outside 1 to 6, and the builder is still empty at this point.
        return noticeText
    }

    /**
     * Replaces the first %s in template in place and returns that same builder; the spans carried
     * by content are kept. It expects the template to still hold a %s.
     */
    fun replacePlaceholder(
        template: SpannableStringBuilder,
        content: SpannableStringBuilder
    ): SpannableStringBuilder {
        // The search runs over the current text, including earlier replacements, so each call
        // lands on the next unfilled %s.
        val index = template.toString().indexOf("%s")
        return template.replace(index, index + 2, content)
    }

    fun createUserClickableSpan(
        context: Context,
        user: GroupOperateNoticeUser?
    ): ClickableSpan {
        // The span captures context and user. A null user passes a null uid to jumpToProfile.
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                OtherProfileJumpHelper.jumpToProfile(
                    context, user?.uid
                )
            }

            /**
             * After super applies the default link drawing, the color is replaced with the fixed
             * one and the underline is turned off.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#3462ff")
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * The span covers only the builder's current text, so call this before appending separators if
     * they should stay unstyled.
     */
    fun applyClickableSpan(builder: SpannableStringBuilder, span: ClickableSpan) {
        builder.setSpan(span, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    fun applyColorSpan(builder: SpannableStringBuilder, span: ForegroundColorSpan) {
        builder.setSpan(span, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }


    /**
     * The first list element supplies the template text. Each later element becomes a colored,
     * clickable piece placed at the next %s. Returns null for empty JSON, a null parse result or
     * an empty list.
     */
    @JvmStatic
    fun buildDataNoticeText(
        context: Context,
        uid: String?,
        json: String?,
        colored: Boolean
    ): SpannableStringBuilder? {
        if (TextUtils.isEmpty(json)) {
            return null
        }
        val dataNoticeList = JsonUtil.getInstance().fromJson<ArrayList<DataNotice>?>(
            json,
            object : TypeToken<List<DataNotice>>() {
            }.type
        ) ?: return null
        if (CommonUtil.isNullOrEmpty(dataNoticeList)) {
            return null
        }
        val dataNotice: DataNotice? = dataNoticeList.get(0)
        val spannableStringBuilder =
            SpannableStringBuilder(if (dataNotice?.text != null) dataNotice.text else "")
        // Each following item fills the next %s of the first item's text
        for (i in 1 until dataNoticeList.size) {
            // For items "%s sent you %s", "Ann" and "a gift", the loop produces "Ann sent you a
            // gift" with both inserted pieces styled.
            val argNotice: DataNotice = dataNoticeList.get(i)
            val spannableString = SpannableString(argNotice.text)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(argNotice.color ?: "#d0d1d3")),
                0,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val type = argNotice.type
                    // Type 1 opens the item's goto target. Type 2 opens the profile of the uid
                    // passed to this method, not one taken from the item. Other types do nothing
                    // on click.
                    if (type == 1) {
                        GotoHelper.openGoto(context, argNotice.mgoto)
                    } else if (type == 2) {
                        OtherProfileJumpHelper.jumpToProfile(context, uid)
                    }
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    // When colored, super's link drawing is kept, including its underline, and the
                    // color is set from the item or a fallback. Otherwise super is skipped, so the
                    // ForegroundColorSpan color stays and only the underline is removed.
                    if (colored) {
                        super.updateDrawState(textPaint)
                        textPaint.color = Color.parseColor(
                            argNotice.color ?: "#3462ff"
                        )
                        return
                    }
                    textPaint.isUnderlineText = false
                }
            }, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val indexOf = spannableStringBuilder.toString().indexOf("%s")
            // Items beyond the number of placeholders are skipped without any error.
            if (indexOf >= 0) {
                spannableStringBuilder.replace(indexOf, indexOf + 2, spannableString)
            }
        }
        return spannableStringBuilder
    }
}
