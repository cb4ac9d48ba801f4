package com.netease.yunxin.kit.chatkit.ui.event

/**
 * 消息模块对外方法
 * 释放会话
 */
class ClearChattingAccountEvent
