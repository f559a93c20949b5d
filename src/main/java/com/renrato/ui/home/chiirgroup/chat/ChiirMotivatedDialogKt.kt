/*
 * Defines the argument key shared by newInstance and onCreate.
 */
package com.renrato.ui.home.chiirgroup.chat

const val notificationString="notificationObj"
