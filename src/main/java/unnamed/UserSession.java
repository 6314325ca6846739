/*
 * Keeps one shared user record, created on first use and read by static checks, so login and
 * membership tests see the same fields that the setters fill in. Many getters are extra names for
 * one field (uid, deviceId, packageValidity), so any of them may be called. snapshot copies the
 * fields into a separate object, and logout wipes everything but the device id.
 */
package unnamed;

/**
 * The logged-in user as the server last described it (the 13 fields of the user-data reply), and
 * the device id sent as m_id. One instance for the process; UserManager is its second name.
 *
 * Membership: permissions "1" is a member, p_type "3" a lifetime member.
 */
public class UserSession {
    /**
     * Volatile so a thread that sees a non-null value also sees the object fully built; the
     * double-checked creation in getInstance depends on it.
     */
    public static volatile UserSession instance;

    public String deviceId;
    public String appUid;
    public String uid;
    public String uname;
    public String headPortrait;
    /**
     * Starts at "0", so isVip is false before any user data arrives.
     */
    public String permissions = "0";
    public String permissionsDescribe;
    public String pType;
    public String daysLeft;
    public String loginMethod;
    public String startDate;
    public String packageValidity;
    public String memberType;
    public String memberStatus;

    public static UserSession getInstance() {
        // Once the instance is set, callers skip the lock; the second check inside it stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    // Built as UserManager, which is what lets UserManager.getInstance cast the
                    // result.
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public static boolean isLoggedIn() {
        String id = getInstance().uid;
        // A null or an empty uid both count as logged out.
        return id != null && !id.isEmpty();
    }

    public static boolean isVip() {
        return "1".equals(getInstance().permissions);
    }

    public static boolean isLifetimeVip() {
        // Both values must match: permissions "1" with pType "2" is a member but not lifetime, and
        // pType "3" with permissions "0" gives false.
        return isVip() && "3".equals(getInstance().pType);
    }

    public static boolean isLifetimeMember() {
        return isLifetimeVip();
    }

    /**
     * A copy of the current fields, so a screen can tell later whether the account changed.
     */
    public static UserSession snapshot() {
        // A plain UserSession, separate from the shared one; later setter calls on the shared
        // instance leave this copy unchanged.
        UserSession copy = new UserSession();
        UserSession s = getInstance();
        copy.deviceId = s.deviceId;
        copy.appUid = s.appUid;
        copy.uid = s.uid;
        copy.uname = s.uname;
        copy.headPortrait = s.headPortrait;
        copy.permissions = s.permissions;
        copy.permissionsDescribe = s.permissionsDescribe;
        copy.pType = s.pType;
        copy.daysLeft = s.daysLeft;
        copy.loginMethod = s.loginMethod;
        copy.startDate = s.startDate;
        copy.packageValidity = s.packageValidity;
        copy.memberType = s.memberType;
        copy.memberStatus = s.memberStatus;
        return copy;
    }

    /**
     * Forgets the user; the device id stays.
     */
    public void logout() {
        appUid = null;
        uid = null;
        uname = null;
        headPortrait = null;
        // Reset to "0" rather than null, so isVip goes false; deviceId is not touched, so getMId
        // keeps returning it.
        permissions = "0";
        permissionsDescribe = null;
        pType = null;
        daysLeft = null;
        loginMethod = null;
        startDate = null;
        packageValidity = null;
        memberType = null;
        memberStatus = null;
    }

    public void clear() {
        // An alias for logout; deviceId survives here too.
        logout();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMId() {
        return deviceId;
    }

    public String getMemberId() {
        return deviceId;
    }

    public void setAppUid(String appUid) {
        this.appUid = appUid;
    }

    public String getAppUId() {
        return appUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getUId() {
        return uid;
    }

    public String getUserId() {
        return uid;
    }

    // The login replies hand back only u_id; it is the token the user data is fetched with.
    public String getToken() {
        return uid;
    }

    public String getCachedUserId() {
        return uid;
    }

    // Non-null while logged in
    public UserSession getUserInfo() {
        // The login check reads the shared instance's uid, so when called on a snapshot it answers
        // for the current user and returns the snapshot itself.
        return isLoggedIn() ? this : null;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUName(String uname) {
        this.uname = uname;
    }

    public String getNickname() {
        return uname;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAvatarUrl() {
        return headPortrait;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public String getPermissions() {
        return permissions;
    }

    // "1" member, anything else a plain user
    public String getUserType() {
        return permissions;
    }

    public void setPermissionsDescribe(String permissionsDescribe) {
        this.permissionsDescribe = permissionsDescribe;
    }

    public void setPType(String pType) {
        this.pType = pType;
    }

    public String getVipLevel() {
        return pType;
    }

    public void setDaysLeft(String daysLeft) {
        this.daysLeft = daysLeft;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setPackageValidity(String packageValidity) {
        this.packageValidity = packageValidity;
    }

    // yyyy-MM-dd
    public String getExpireDate() {
        return packageValidity;
    }

    public String getVipExpireTime() {
        return packageValidity;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getMemberStatus() {
        return memberStatus;
    }
}
