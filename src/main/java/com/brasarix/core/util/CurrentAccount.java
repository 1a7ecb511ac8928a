/*
 * Holds the logged-in user's session data and binds it to the current thread: constructing an
 * instance stores it in a static ThreadLocal that getCurrentAccount reads back. Permission checks
 * go through the map from getPfs, whose containsKey also grants every key in sysAllFuncs to the
 * account logged in as "admin". The class is Serializable, but the static thread binding is not
 * part of its serialized state.
 */
package com.brasarix.core.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 当前登录用户信息
 *
 */
public class CurrentAccount implements Serializable {

	private static final long serialVersionUID = 1113799434508676095L;

	public void setSysAllFuncs(Set<String> sysAllFuncs) {
		this.sysAllFuncs = sysAllFuncs;
	}

	/**
	 * The instance is bound to the thread before any setter runs, so a same-thread reader can see
	 * fields still unset; a second construction on the thread replaces the first.
	 */
	public CurrentAccount(String companySn) {
		this.companySn = companySn;
		setCurrentAccount(this);
	}

	private Long id;

	private String loginName;

	private Long userId;

	private String name;

	private String remoteHost;

	private Map<String, Object> pfs;

	private boolean isValid = false;

	private Long lastLoginTime;

	private String sessionId;
	
	private List nextLoginModules;
	
	private Set<String> sysAllFuncs;

	private String companySn;

	private List<String> destSrc;

	private Integer authLeavel=3;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getRemoteHost() {
		return remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	public Map<String, Object> getPfs() {
		// Built lazily on first call; if setPfs supplied a map first, that map is returned as is
		// and the admin override below does not apply.
		if (pfs == null) {
			pfs = new HashMap<String, Object>() {
				@Override
				public boolean containsKey(Object key) {
					// For an admin account, sysAllFuncs must be set before this check, or contains
					// throws NullPointerException.
					if (isSuper()) {
						if (sysAllFuncs.contains(key))
							return true;
					}
					return super.containsKey(key);
				}
			};

		}
		return pfs;
	}

	public void setPfs(Map<String, Object> pfs) {
		this.pfs = pfs;
	}

	public static void setCurrentAccount(CurrentAccount value) {
		threadLocal.set(value);
	}

	public static CurrentAccount getCurrentAccount() {
		return threadLocal.get();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	/**
	 * One slot per thread; nothing here removes it, so on a reused thread the previous account
	 * stays visible until a new one is set.
	 */
	private static ThreadLocal<CurrentAccount> threadLocal = new ThreadLocal<CurrentAccount>();

	public List getNextLoginModules() {
		return nextLoginModules;
	}

	public void setNextLoginModules(List nextLoginModules) {
		this.nextLoginModules = nextLoginModules;
	}

	public Long getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * 获取session ID
	 * 
	 * @return
	 */
	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Returns loginName, the same value as getLoginName.
	 */
	public String getUsername() {
		return loginName;
	}

	public Integer getAuthLeavel() {
		return authLeavel;
	}

	public void setAuthLeavel(Integer authLeavel) {
		this.authLeavel = authLeavel;
	}
	public boolean isSuper(){
		// Admin status depends only on the exact, case-sensitive login name "admin".
		return loginName != null &&loginName .equals("admin");
	}

	@Override
	public String toString() {
		return "CurrentAccount [id=" + id + ", loginName=" + loginName + ", userId=" + userId + ", name=" + name
				+ ", remoteHost=" + remoteHost + ", pfs=" + pfs + ", isValid=" + isValid + ", lastLoginTime="
				+ lastLoginTime + ", sessionId=" + sessionId + ", nextLoginModules=" + nextLoginModules
				+ ", sysAllFuncs=" + sysAllFuncs + ", companySn=" + companySn + ", authLeavel=" + authLeavel + "]";
	}

	public String getCompanySn() {
		return companySn;
	}

	public List<String> getDestSrc() {
		return destSrc;
	}

	public void setDestSrc(List<String> destSrc) {
		this.destSrc = destSrc;
	}
}
