/*
 * Event key strings grouped by kind: a generic track key; pipe keys for open, close, home, enter,
 * foreground, background and visitor; a click key; and user login and logout keys.
 */
package com.telvovan.lib.tracker.model

// track
const val TRACK: String = "track"

// pipe
const val PIPE_OPEN: String = "pipe.open"
const val PIPE_CLOSE: String = "pipe.close"
const val PIPE_HOME: String = "pipe.home"
const val PIPE_ENTER: String = "pipe.enter"

// event click
const val EVENT_CLICK: String = "event.click"

const val PIPE_FOREGROUND: String = "pipe.foreground"
const val PIPE_BACKGROUND: String = "pipe.background"

//user login/logout
const val USER_LOGIN: String = "user.login"
const val USER_LOGOUT: String = "user.logout"

// visitor
const val PIPE_VISITOR: String = "pipe.visitor"
