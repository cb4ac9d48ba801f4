// Stand-in for Getui push SDK (not served): a pass-through message as handed to the app's receiver.
package com.igexin.sdk.message;

public class GTTransmitMessage {
  private final String messageId;
  private final byte[] payload;

  public GTTransmitMessage(String messageId, byte[] payload) {
    this.messageId = messageId;
    this.payload = payload;
  }

  public String getMessageId() {
    return messageId;
  }

  public byte[] getPayload() {
    return payload;
  }
}
