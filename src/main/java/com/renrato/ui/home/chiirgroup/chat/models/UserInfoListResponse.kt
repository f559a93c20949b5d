/*
 * Carries the participant profiles returned in a single users list.
 */
package com.renrato.ui.home.chiirgroup.chat.models

class UserInfoListResponse(val users: List<ConversationParticipantProfile>)
