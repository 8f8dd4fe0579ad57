// Stand-in for media3's RtspMessageUtil.RtspAuthUserInfo: user name and password.
package auth;

public class UserInfo {
    public final String username;
    public final String password;

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
