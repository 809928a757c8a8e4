/*
 * Mutable holder for a user's ID, device ID, tag set and token. Setters store the given references
 * as they are, including null, and only tags and user ID have getters.
 */
package unnamed;

import java.util.Set;

public class UserProfile {
  public String userId;
  public String deviceId;
  public Set<String> tags;
  public String token;

  public Set<String> getTags() {
    return tags;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setTags(Set<String> tag) {
    this.tags = tag;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }
}
