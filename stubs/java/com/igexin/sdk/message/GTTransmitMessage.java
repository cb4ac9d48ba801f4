// Stand-in for Getui push SDK (not served): a pass-through message as handed to the app's receiver.
package com.igexin.sdk.message;

public class GTTransmitMessage {
  private final byte[] payload;

  public GTTransmitMessage(byte[] payload) {
    this.payload = payload;
  }

  public byte[] getPayload() {
    return payload;
  }
}
