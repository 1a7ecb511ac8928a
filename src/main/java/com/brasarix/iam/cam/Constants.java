/*
 * Holds shared constants for the identity and access module: session attribute names, cache key
 * prefixes, status and result codes, single sign-on protocol types with matching config keys, and
 * the names of manager components. The operation codes from OPERATION_SUCCESS to ORG_MOVE are the
 * ones ResultCode turns into default messages and its success flag. The login status codes reuse
 * several of the same numbers with other meanings, for example LOGIN_STATUS_SUCCESS and
 * OPERATION_SUCCESS are equal, so a bare code does not show which set it belongs to. Values here
 * are compared by value wherever they are used, so changing one changes what stored or cached data
 * it matches.
 */
package com.brasarix.iam.cam;

/**
 * 常量定义
 */
public class Constants {
	/** 当前登录用户标识 */
	public static final String CURRENT_REDIS_SESSION_ID = "redis-login-user-id";
	/** 当前登录用户标识 */
	public static final String CURRENT_SESSION_ID = "uim-login-user-id";
	
	/**
	 * Unlike COMPANY_CACHE, this prefix has no trailing colon, so any separator between it and the
	 * rest of a key has to be added by whoever builds the key.
	 */
	public static final String ONLINE_USER_PRIX = "online:user";

	/**
	 * Session attribute name for single sign-on logins, next to the local and redis session names
	 * above; the three strings differ, so they never collide when used as keys in the same
	 * session.
	 */
	static public final String CURRENT_SSO_SESSION_ID = "sso-login-user-id";

	
	/**
	 * The prefix ends with a dot, so appending a simple class name to it gives a fully qualified
	 * class name in the model package.
	 */
	public static final String MODEL_PACKAGE_PATH = "com.brasarix.iam.model.";

	/** 系统设置：PORTAL样式对应管理器 */
	public static final String PORTAL_SETTING_MANAGE_KEY = "portalmanage:cache";
	
	/** 系统设置：短信设置对应管理器  */
	public static final String SMS_SETTING_KEY = "mobile-setting-manage_key";

	/** 系统设置：密码重置设置对应管理器  */
	public static final String PWD_RESET_SETTING_KEY = "pwd-reset-manage_key";
	
	/** 系统设置：登录策略设置对应管理器  */
	public static final String LOGIN_POLICY_SETTING_KEY = "disabled:login:policy:manage_key";
	
	/** redis 登陆策略缓存：标识根据公司和用户名来判断当前用户是否被登陆策略阻止  */
	public static final String LOGIN_POLICY_CACHE_PRIX="login:policy:cache";
	
	/** 节点树根节点ID */
	public static final Long TREE_ROOT_ID = -1L;
	/** 启用 */
	public static final int ENABLED = 1;
	/** 禁用 */
	public static final int DISABLED = 2;
	
	/**
	 * Held as an int, so it can be compared directly with int counts and list sizes.
	 */
	public static final int EXPORT_MAX_NUM=50000;
	
	/** 操作成功 */
	public static final int OPERATION_SUCCESS = 100000001;
	/** 操作失败 */
	public static final int OPERATION_FAIL = 100000002;
	/** 已存在 */
	public static final int OPERATION_EXIST = 100000003;
	/** 未知 */
	public static final int OPERATION_UNKNOWN = 100000004;
	/** 不存在 */
	public static final int OPERATION_NOT_EXIST = 100000005;
	/** 没有操作权限 */
	public static final int OPERATION_NOT_ALLOW = 100000006;
	/** 验证失败 */
	public static final int FORM_VALIDATOR_FAIL = 100000007;
	
	/** 失败！不能移动到子节点 */
	public static final int ORG_MOVE = 100000008;
	
	/** 账户: 启用 */
	public static final int ACCOUNT_ENABLED = 1;
	/** 账户：禁用 */
	public static final int ACCOUNT_DISABLED = 2;
	
	/**账户: 基本身份 */
	public static final int ACCOUNT_OPEN_TYPE_BASIC = 1;
	/**账户：岗位身份*/
	public static final int ACCOUNT_OPEN_TYPE_POSITION = 2;
	/**账户：群组身份*/
	public static final int ACCOUNT_OPEN_TYPE_GROUP = 3;
	
	/** SSO : SAML.**/
	public static final int SSO_SAML = 1;
	/** SSO : OAUTH.**/
	public static final int SSO_OAUTH = 2;
	/** SSO : FORMBASE. **/
	public static final int SSO_FORMBASE = 3;
	/** SSO : JWT.**/
	public static final int SSO_JWT = 4;
	/** SSO : OIDC.**/
	public static final int SSO_OIDC = 5;
	/** SSO : CAS.**/
	public static final int SSO_CAS = 6;
	/** SSO : HTTPHEADER.**/
	public static final int SSO_HTTPHEADER =7;
	/** SSO : ANALOGINPUT.**/
	public static final int SSO_ANALOGINPUT = 8;
	/** SSO : LTPA.**/
	public static final int SSO_LTPA = 9;
	
	
	/** IM_AppInfo: appinfo. **/
	public static final String APP_CONFIG = "APP:CONFIG";
	/** SSO_CONFIG: SAML. **/
	public static final String SSO_CONFIG_SAML = "SSO:CONFIG:SAML";
	/** SSO_CONFIG: OAUTH. **/
	public static final String SSO_CONFIG_OAUTH = "SSO:CONFIG:OAUTH";
	/** SSO_CONFIG: FORMBASE. **/
	public static final String SSO_CONFIG_FORMBASE = "SSO:CONFIG:FORMBASE";
	/** SSO_CONFIG: JWT. **/
	public static final String SSO_CONFIG_JWT = "SSO:CONFIG:JWT";
	/** SSO_CONFIG: OIDC. **/
	public static final String SSO_CONFIG_OIDC = "SSO:CONFIG:OIDC";
	/** SSO_CONFIG: CAS. **/
	public static final String SSO_CONFIG_CAS = "SSO:CONFIG:CAS";
	/** SSO_CONFIG: HTTPHEADER. **/
	public static final String SSO_CONFIG_HTTPHEADER = "SSO:CONFIG:HTTPHEADER";
	/** SSO_CONFIG: ANALOGINPUT. **/
	public static final String SSO_CONFIG_ANALOGINPUT = "SSO:CONFIG:ANALOGINPUT";
	/** SSO_CONFIG: LTPA. **/
	public static final String SSO_CONFIG_LTPA = "SSO:CONFIG:LTPA";
	
	/* 事件执行:记录事件日志*/
	public static final int  EVENT_LOG =1;
	/*事件执行:执行其他配置*/
	public static final int  EVENT_SYNC =2;
	
	/*事件执行:记录事件日志并执行其他配置*/
	public static final int  EVENT_LOG_AND_SYNC =3;
	/**配置组件:配置同步 **/
	public final static String SYS_COMPOMENT_SYNC = "1";
	/**配置组件:配置任务**/
	public final static String SYS_COMPOMENT_TASK = "2";
	
	/**配置组件:验证码配置**/
	public final static String SYS_COMPOMENT_AUTH = "3";
	
	/**
	 * Component type codes are strings rather than ints, so they compare by string value; this one
	 * follows the sync, task and verification code settings in the same sequence.
	 */
	public final static String SYS_COMPOMENT_FIND = "4";
	
	/**添加操作记录所需要的常量-1操作失败**/
	public final static int OPT_FAIL = 2;
	
	/**添加操作记录所需要的常量-1操作成功**/
	public final static int  OPT_SUCCESS = 1;
	
	/**
	 * User status codes run 1 to 3; the first two equal ACTIVE, SUSPEND, ENABLED and DISABLED, so
	 * values from these sets compare equal if they are mixed.
	 */
	public final static int  USER_ACTIVE = 1;
	
	/**
	 * Same value as ACCOUNT_DISABLED, DISABLED and SUSPEND.
	 */
	public final static int  USER_SUSPEND = 2;
	
	/**
	 * Third user state, with no counterpart in the two-value ENABLED and DISABLED or ACTIVE and
	 * SUSPEND pairs.
	 */
	public final static int  USER_PENDING = 3;
	
	/** Long 类型的1**/
	public final static Long TIMEPOLICYIsAllow1 = 1L;
	
	/** Long 类型的2**/
	public final static Long TIMEPOLICYIsAllow2 = 2L;
	
	/**
	 * Task state value 3, equal to USER_PENDING, ACCOUNT_OPEN_TYPE_GROUP and EVENT_LOG_AND_SYNC,
	 * so its meaning depends on the field it is stored in.
	 */
	public final static int TASK_PROCESSING = 3;
	
	/**
	 * Generic active and suspended pair, with the same values as USER_ACTIVE and USER_SUSPEND.
	 */
	public static final int ACTIVE = 1;
	
	/**
	 * Equal to DISABLED and ACCOUNT_DISABLED, so a check against any of them gives the same
	 * result.
	 */
	public static final int SUSPEND = 2;
	
	/** 对应权限 manager  **/
	
	/** 功能权限  **/ 
	public static final String SYS_FUNC_MANAGER = "SysFuncManager";
	
	/** 角色授权 **/
	public static final String SYS_ROLE_MANAGER = "SysRoleManager";
	
	/** 账户管理 **/
	public static final String SYS_ACCT_MANAGER = "SysAcctManager";
	
	/** 组织类型 **/
	public static final String SYS_ORG_TYPE_MANAGER = "SysOrgTypeManager";
	
	/** 读取策略配置 **/
	public static final String SYS_READ_POLICY_MANAGER = "SysReadPolicyconfigManager";
	
	/** 国家字典列表 **/
	public static final String SYS_ISO_MANAGER = "SysIsoManager";
	
	/** 用户类型 **/
	public static final String SYS_USER_TYPE_MANAGER = "SysUserTypeManager";
	
	/** 组件管理 **/
	public static final String SYS_COMPOMENT_MANAGER = "SysCompomentManager";
	
	/** 审计日志配置 **/
	public static final String SYS_LOG_CONFIG_MANAGER = "SysLogConfigManager";
	
	/** 报表配置 **/
	public static final String SYS_REPORT_CONFIG_MANAGER = "SysReportConfigManager";
	
	/** 岗位管理 **/
	public static final String IM_POSITION_MANAGER = "ImPositionManager";
	
	/** 群组管理 **/
	public static final String AM_GROUP_MANAGER = "AmGroupManager";
	
	/** 消息模板管理 **/
	public static final String AM_MESSAGETEMPLATE_MANAGER = "AmMessagetemplateManager";
	
	/** 界面配置管理 **/
	public static final String SYS_DESIGN_CONFIG = "SysDesignConfig";
	
	/** 事件管理 **/
	public static final String SYS_Event_MANAGER = "SysEventManager";
	
	/** 终端管理 **/
	public static final String SYS_TERMINAL_MANAGER = "SysTerminalManager";
	
	/** 接口管理 **/
	public static final String SYS_INTERFACE_MANAGER = "SysInterfaceManager";
	
	/** 接口日志 **/
	public static final String SYS_INTERFACE_LOG = "SysInterfaceLogManager";
	
	/** 应用容器 **/
	public static final String IM_APP_TYPE_MANAGER = "ImAppTypeManager";
	
	/** 账户管理(应用管理) **/
	public static final String IM_APP_ACCT_MANAGER = "ImAppAcctManager";
	
	/** 身份列表 **/
	public static final String IM_USER_MANAGER = "ImUserManager";
	
	/** 账户管理 **/
	public static final String IM_ACCT_MANAGER = "ImAcctManager";
	
	/** 应用授权表：应用功能授权范围类型 - 全部授权 **/
	public static final int IM_APP_FUNC_AUTH_TYPE_ALL = 1;
	/** 应用授权表：应用功能授权范围类型 - 仅当前授权（选择的授权） **/
	public static final int IM_APP_FUNC_AUTH_TYPE_ONLY_CUR = 2;
	/** 应用授权表：应用功能授权范围类型 - 仅派生授权 **/
	public static final int IM_APP_FUNC_AUTH_TYPE_ONLY_REL = 3;
	/** 应用授权表：应用功能授权范围类型 - 仅查看应用无授权功能 **/
	public static final int IM_APP_FUNC_AUTH_TYPE_NO = 4;
	
	/** 配置管理 **/
	public static final String SYNC_CONFIG_MANAGER = "SyncConfigManager";
	
	/** 日志管理 **/
	public static final String SYNC_LOG_MANAGER = "SyncLogManager";
	
	/** 队列管理 **/
	public static final String SYNC_QUEUE_MANAGER = "SyncQueueManager";
	
	/** 定时任务 **/
	public static final String SYNC_TIMER_TASK_MANAGER = "SyncTimerTaskManager";
	
	/** 公告 **/
	public static final String PORTAL_NOTICE_MANAGER = "PortalNoticeManager";
	
	/** 动态 **/
	public static final String PORTAL_DYNAMIC_MANAGER = "PortalDynamicManager";
	
	/** 系统配置 **/
	public static final String SYS_CONFIG_MANAGER = "SysConfigManager";
	
	/** 状态值定制管理-定义客体等对象不同状态的名称 **/
	public static final String STATUS_CUSTOM_MANAGER = "StatusCustomManager";
	
	/** 黑名单 管理器 **/
	public static final String AM_BLACK_MANAGER = "AmBlackManager";
	
	/** IP段 管理器 **/
	public static final String AM_IP_MANAGER = "AmIpManager";
	
	/** 白名单 管理器 **/
	public static final String AM_AC_TIME_MANAGER = "AmAcTimeManager";
	
	/** IP 策略 管理器 **/
	public static final String AM_IPPOLICY_MANAGER = "AmIpPolicyManager";
	
	/** 时间策略 管理器 **/
	public static final String AM_TIMEPOLICY_MANAGER = "AmTimePolicyManager";
	
	/**
	 * Manager name for the find module, written in the same camel-case form as the neighbouring
	 * AM_ manager names, so it can be matched the same way they are.
	 */
	public static final String AM_FindModule_MANAGER = "AmFindModuleManager";
	
	/** 登录模块 管理器 **/
	public static final String AM_LoginModule_MANAGER = "AmLoginModuleManager";
	
	/** 认证方式 管理器 **/
	public static final String AM_AUTHREAML_MANAGER = "AmAuthReamlManager";
	
	/** 资源管理管理器 **/
	public static final String AM_RESOURCE_MANAGER = "AmResourceManager";
	
	/** 登录策略管理器 **/
	public static final String AM_LOGINPOLICY_MANAGER = "AmLoginPolicyManager";
	
	/** 密码策略管理器 **/
	public static final String AM_PWDPOLICY_MANAGER = "AmPwdPolicyManager";
	
	/** 树型结构管理器对应 **/
	public static final String READ_TREE_MANAGER = "ReadTreeManager";
	
	
	/** 桌面是否显示设置管理器对应 **/
	public static final String AM_RADIAS_MANAGER = " AmRadiasManager";

	/** RIDIUS设置管理器对应 **/
	public static final String AM_RIDIUS_SERVICE_MANAGER ="AmRadiusServiceManager";
	/** jwr密钥  **/
	public static final String JWT_SECRECTKEY = "<JWT_SECRET_KEY>";
	
	/** 公司缓存前缀 **/
	public static final String COMPANY_CACHE = "company:cache:";
	
	
	/** 登录状态值 begin  **/
	/** 成功 **/
	public static final int LOGIN_STATUS_SUCCESS = 100000001;
	
	/** 账号认证方式未能找到 **/
	public static final int LOGIN_STATUS_NOEXIST_LOGINMODULE = 100000002;
	
	/** 帐号不存在 **/
	public static final int LOGIN_STATUS_NOT_EXIST = 100000003;
	
	/** 未知 **/
	public static final int LOGIN_STATUS_UNKNOWN = 100000004;
	
	/** 密码不正确 **/
	public static final int LOGIN_STATUS_AUTH_ERROR = 100000005;
	
	/** 账号被禁用 **/
	public static final int LOGIN_STATUS_ACCOUNT_DISABLED = 100000006;
	
	/** 帐号已登录,会话有效 **/
	public static final int LOGIN_STATUS_SESSION_VALID = 100000007;
	
	/** 帐号已登录,但未完成登录 **/
	public static final int LOGIN_STATUS_UN_FINISHED = 100000008;
	
	/** 帐号已登录,重复登录 **/
	public static final int LOGIN_STATUS_SESSION_LOGINED = 200000001;
	
	/** 验证码不正确 **/
	public static final int LOGIN_STATUS_VERIFICATION_WRONG = 100000009;
	
	/** 登录状态值 end  **/
	
	/** 公司码不存在  **/
	public static final int COMPANY_SN_NOT_EXIST = 403;
	
	/** 普通用户登录验证锁 **/
	public static final int LOGIN_REDIS_AUTH_LOCK = 100000010;
	
	/**
	 *oidc key长度默认是2048
	 **/
    public static final int OIDC_DEFAULT_KEY_SIZE = 2048;
    
    /**
     *oidc key使用目的
     **/
    public static final String OIDC_USE_SIG= "sig";
    
    /**
     *oidc 使用算法
     **/
    public static final String OIDC_ALG = "RS256";
}
