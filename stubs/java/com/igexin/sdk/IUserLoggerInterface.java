// Stand-in for Getui push SDK (not served): receives the SDK's debug log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {
  void log(String message);
}
