package com.ralrito.tools.remotetv.smart.data.model

/**
 * EventBus event, e.g. Constant.KEY_CONNECT once a TV is connected.
 */
class MessageEventModel(val message: String)
