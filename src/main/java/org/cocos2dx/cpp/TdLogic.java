/*
 * Bridges game calls to the TalkingData SDKs through static methods only. InitHandle creates a
 * handle, Init passes the channel and message 1 to it, and InitExcute starts both the AppCpa and
 * the GA SDK with the static key, id and channel. Regist, Login and SetAccount bind a TDGAAccount
 * and fill in its type, level and server. The other methods each build a fresh map of strings and
 * report it to TalkingDataGA.onEvent under one of the GA_ name constants. Every piece of state is
 * a static field shared by all callers, and InitHandle must run before Init.
 */
package org.cocos2dx.cpp;

import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TdLogic {
	/**
	 * Stays null until InitHandle runs; Init reads it without a null check, so calling Init first
	 * throws NullPointerException.
	 */
	static private TdHandle mHandle = null;
	/**
	 * Holds whichever channel InitExcute last received; the empty default is what this class keeps
	 * until then.
	 */
	static public String m_strChannel = "";
	/**
	 * Passed as the key to TalkingDataAppCpa.init; it is public and non-final, so a new value must
	 * be set before InitExcute runs to have any effect.
	 */
	static public String m_strAppKey = "YOUR_TALKINGDATA_APPCPA_KEY";
	/**
	 * Passed as the app id to TalkingDataGA.init, with the same timing rule as the AppCpa key.
	 */
	static public String m_strAppId = "YOUR_TALKINGDATA_GA_APP_ID";

	//游戏事件埋点
	static public String GA_Login = "\ufffd\ufffd\u00bc";
	/**
	 * Each GA_ constant is the event name handed to TalkingDataGA.onEvent by the method of
	 * matching name. They are read at call time and are not final, so reassigning one renames
	 * every later report of that event.
	 */
	static public String GA_Story_Fight_First = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u057d\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffd";
	static public String GA_Story_Fight_Second = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u057d\ufffd\ufffd\ufffd\u06b6\ufffd\ufffd\ufffd";
	static public String GA_Story_Fight_End = "\ufffd\ufffd\ufffd\ufffd\u057d\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0139\ufffd\ufffd";
	
	static public String GA_CreatePlayer_Enter = "\ufffd\ufffd\ufffd\ubd34\ufffd\ufffd\ufffd\ufffd\u026b";
	static public String GA_CreatePlayer_Success = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u026b\ufffd\u0279\ufffd";
	static public String GA_LevelUp = "\ufffd\ufffd\u026b\ufffd\ufffd\ufffd\ufffd";
	static public String GA_BuyThew = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
	static public String GA_Get_TaskReward = "\ufffd\ucf71";
	static public String GA_Get_NormalTaskReward = "\ufffd\u0573\ufffd\ufffd\ufffd\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
	static public String GA_SignIn = "\u01e9\ufffd\ufffd";
	static public String GA_SignIn_Patch = "\ufffd\ufffd\u01e9";
	static public String GA_Fuben_Failed = "\ufffd\u063f\ufffd\u02a7\ufffd\ufffd";
	static public String GA_Fuben_Compeleted = "\ufffd\u063f\ufffd\ufffd\ufffd\ufffd";
	static public String GA_Lottery_Friendship = "\ufffd\ufffd\ufffd\ufffd\ufffd\u9f71";
	static public String GA_Lottery_Once = "\ufffd\ufffd\ufffd\ufffd";
	static public String GA_Lottery_Ten = "10\ufffd\ufffd\ufffd\ufffd";
	static public String GA_Call_Hero = "\ufffd\u067b\ufffd\u04e2\ufffd\ufffd";
	static public String GA_Hero_LevelUp = "\u04e2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
	static public String GA_Puton_Equip = "\ufffd\ufffd\ufffd\ufffd\u05f0\ufffd\ufffd";
	static public String GA_Hero_Advance = "\u04e2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
	static public String GA_Hero_Evolution = "\u04e2\ufffd\u06fd\ufffd\ufffd\ufffd";
	static public String GA_Friend_Apply = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04fa\ufffd\ufffd\ufffd";
	static public String GA_Friend_Accept = "\u0368\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
	static public String GA_ShopBuy = "\ufffd\u0335\uae7a\ufffd\ufffd";
	static public String GA_ShopRefresh = "\ufffd\u0335\ufffd\ufffd\u05b6\ufffd\u02e2\ufffd\ufffd";
	
    /**
     * Each call replaces the previous handle, so a channel set on an older handle is no longer
     * reachable from here.
     */
    static public void InitHandle(){
    	mHandle = new TdHandle();
    }
    
    public static void Init(String strChannel){
    	// The channel is stored on the handle, not in m_strChannel; only InitExcute writes
    	// m_strChannel.
    	mHandle.setStrChannel(strChannel);
    	// Builds a message with code 1 from the handle and sends it through that same handle.
    	mHandle.sendMessage(mHandle.obtainMessage(1));
    }
    
    /**
     * Performs the actual SDK start-up with the given channel, whereas Init only passes the
     * channel to the handle.
     */
    public static void InitExcute(String strChannel){
    	// Saved before either init call so that both SDKs receive the same channel value.
    	m_strChannel = strChannel;
    	//CPA初始化
		TalkingDataAppCpa.init(AppActivity.getContext(), m_strAppKey, m_strChannel);
	
		//GA初始化
		TalkingDataGA.init(AppActivity.getContext(), m_strAppId, m_strChannel);	
    }
    
    /**
     * Records a registration with AppCpa, then binds the GA account as registered with the given
     * level and server; un64DBID is not read here.
     */
    public static void Regist(String strAccountId, long un64DBID, String strGameServerId,int nLevel){
		// Uses only the account id, so AppCpa never sees the level or server.
		TalkingDataAppCpa.onRegister(strAccountId);
	
		// 创建TDG帐户实例
		TDGAAccount account = TDGAAccount.setAccount(strAccountId);
		
		// 设置账号注册类型(匿名/注册)
		account.setAccountType(TDGAAccount.AccountType.REGISTERED);
		
		// 设置等级
		account.setLevel(nLevel);
		
		// 设置所在服务器名称
		account.setGameServer(strGameServerId);
    }
    
    /**
     * Combines the Regist account setup with an AppCpa login and a GA login event. The account is
     * configured before the event is sent.
     */
    public static void Login(String strAccountId, String strDate, long un64DBID, String strGameServerId,int nLevel){
		TalkingDataAppCpa.onLogin(strAccountId);
		
		// 创建TDG帐户实例
		TDGAAccount account = TDGAAccount.setAccount(strAccountId);
		
		// 设置账号注册类型(匿名/注册)
		account.setAccountType(TDGAAccount.AccountType.REGISTERED);
		
		// 设置等级
		account.setLevel(nLevel);
		
		// 设置所在服务器名称
		account.setGameServer(strGameServerId);

		//上报GA登录事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		// Every event map carries the caller-supplied date string and the account id as its first
		// two entries; neither is checked or formatted here.
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		// Sent under GA_Login with just the date and account id; the level and server reach GA
		// only through the account object.
		TalkingDataGA.onEvent(GA_Login, GA_eventKV);
    }
    
    /**
     * Rebinds the GA account and refreshes its type, level and server without reporting any AppCpa
     * or GA event.
     */
    public static void SetAccount(String strAccountId, long un64DBID, String strGameServerId,int nLevel){
		TDGAAccount.setAccount(strAccountId);
		
		//SetAccount执行后调用
		TDGAAccount account = TDGAAccount.setAccount(strAccountId);
		// As in Regist and Login, the account type is always REGISTERED, whatever the caller's
		// state.
		account.setAccountType(TDGAAccount.AccountType.REGISTERED);
		account.setLevel(nLevel);
		account.setGameServer(strGameServerId);
    }
    
    /**
     * Fires the AppCpa custom event slot 1, which takes no arguments, then binds the GA account to
     * the given id.
     */
    public static void OnCustEvent1(String strAccountId){
		TalkingDataAppCpa.onCustEvent1();
		TDGAAccount.setAccount(strAccountId);
    }
    
    /*主部分逻辑*/
    //剧情战斗开始前
    public static void StoryFightFirst(String strAccountId, String strDate){
		//上报GA剧情战斗开始前事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		// A new HashMap is built on each call, so concurrent or repeated reports never share or
		// mutate a previous event's values.
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		// No player id is sent for the story-fight events, only date and account id.
		TalkingDataGA.onEvent(GA_Story_Fight_First, GA_eventKV);
    }
  
    //剧情战斗进行中
    public static void StoryFightSecond(String strAccountId, String strDate){
		//上报GA剧情战斗进行时事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		TalkingDataGA.onEvent(GA_Story_Fight_Second, GA_eventKV);
    }
  
    //剧情战斗结束后
    public static void StoryFightEnd(String strAccountId, String strDate){
		//上报GA剧情战斗结束时事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		TalkingDataGA.onEvent(GA_Story_Fight_End, GA_eventKV);
    }
    
    //创人界面进入
    public static void CreatePlayerEnter(String strAccountId, String strDate){
		//上报GA创建角色进入界面事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		// Sent before any player id exists, so this map carries only date and account.
		TalkingDataGA.onEvent(GA_CreatePlayer_Enter, GA_eventKV);
    }
    
    //创建角色成功
    public static void CreatePlayerSuccess(String strAccountId, String strDate, long un64DBID, String strPlayerName){
		//上报GA创建角色成功事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		// String.valueOf writes the long as signed decimal, e.g. 1234567890123 becomes
		// "1234567890123"; a negative long keeps its leading minus sign.
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// The name goes in exactly as given; a null name is stored as a null map value.
		GA_eventKV.put("playername",strPlayerName);
		TalkingDataGA.onEvent(GA_CreatePlayer_Success, GA_eventKV);
    }

    //角色升级
    public static void LevelUp(String strAccountId, String strDate, long un64DBID, int nLevel){
		//TDAccount设置等级
		TDGAAccount account = TDGAAccount.setAccount(strAccountId);
		// Updates the bound account's level before the event goes out, so the account and the
		// event carry the same level.
		account.setLevel(nLevel);
		
		//上报GA角色升级事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// The level is also sent as a string; nLevel 15 becomes "15".
		GA_eventKV.put("level", String.valueOf(nLevel));
		TalkingDataGA.onEvent(GA_LevelUp, GA_eventKV);
    }
    
    //购买体力
    public static void BuyThew(String strAccountId, String strDate, long un64DBID, int nCount, int nRune){
		//上报GA购买体力事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// The count and rune amounts are separate string entries; for example nCount 2 and nRune
		// 100 give "count"="2" and "rune"="100".
		GA_eventKV.put("count", String.valueOf(nCount));
		GA_eventKV.put("rune", String.valueOf(nRune));
		TalkingDataGA.onEvent(GA_BuyThew, GA_eventKV);
    }
  
    //领取主线成就奖励
    public static void GetTaskReward(String strAccountId,String strDate, long un64DBID, int nTaskId){
		//上报GA领取主线成就任务奖励事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// Main and daily task rewards use the same "taskid" key and differ only in the event name
		// constant.
		GA_eventKV.put("taskid", String.valueOf(nTaskId));
		TalkingDataGA.onEvent(GA_Get_TaskReward, GA_eventKV);
    }
    
    //领取日常任务奖励
    public static void GetNormalTaskReward(String strAccountId,String strDate, long un64DBID, int nTaskId){
		//上报GA领取日常任务奖励事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		GA_eventKV.put("taskid", String.valueOf(nTaskId));
		TalkingDataGA.onEvent(GA_Get_NormalTaskReward, GA_eventKV);
    }
    
    //签到
    public static void SignIn(String strAccountId,String strDate, long un64DBID){
		//上报GA签到事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// Sign-in and patch sign-in carry identical fields and differ only by event name.
		TalkingDataGA.onEvent(GA_SignIn, GA_eventKV);
    }
    
    //补签
    public static void SignInPatch(String strAccountId,String strDate, long un64DBID){
		//上报GA补签事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		TalkingDataGA.onEvent(GA_SignIn_Patch, GA_eventKV);
    }
    
    //副本失败结算
    public static void FubenFailed(String strAccountId,String strDate, long un64DBID, int nFubenBaseId){
		//上报GA副本失败结算事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// Failed and completed dungeon settlements both send "fubenid" and differ only by event
		// name.
		GA_eventKV.put("fubenid", String.valueOf(nFubenBaseId));
		TalkingDataGA.onEvent(GA_Fuben_Failed, GA_eventKV);
    }
    
    //副本成功结算
    public static void FubenCompeleted(String strAccountId,String strDate, long un64DBID, int nFubenBaseId){
		//上报GA副本成功结算事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		GA_eventKV.put("fubenid", String.valueOf(nFubenBaseId));
		TalkingDataGA.onEvent(GA_Fuben_Compeleted, GA_eventKV);
    }
    
     //友情抽奖
    public static void LotteryFriendship(String strAccountId,String strDate, long un64DBID){
		//上报GA友情抽奖事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
					
		// None of the three lottery reports include a cost or a result; they send only date,
		// account and player id under different names.
		TalkingDataGA.onEvent(GA_Lottery_Friendship, GA_eventKV);
    }
    
    //普通抽奖
    public static void LotteryOnce(String strAccountId,String strDate, long un64DBID){
		//上报GA普通抽奖事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
					
		TalkingDataGA.onEvent(GA_Lottery_Once, GA_eventKV);
    }

    //10连抽
    public static void LotteryTen(String strAccountId,String strDate, long un64DBID){
		//上报GA10连抽事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
					
		TalkingDataGA.onEvent(GA_Lottery_Ten, GA_eventKV);
    }
    
    //招英雄
    public static void CallHero(String strAccountId,String strDate, long un64DBID, int nCardItemId){
		//上报GA招英雄事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// Every hero-related event keys the hero by "cardid" taken from nCardItemId.
		GA_eventKV.put("cardid", String.valueOf(nCardItemId));
							
		TalkingDataGA.onEvent(GA_Call_Hero, GA_eventKV);
    }
    
    //英雄升级
    public static void HeroLevelUp(String strAccountId,String strDate, long un64DBID, int nCardItemId, int nCardLevel){
		//上报GA英雄升级事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		GA_eventKV.put("cardid", String.valueOf(nCardItemId));
		// The hero's own level goes under "cardlevel", apart from the account-level "level" key
		// used by LevelUp.
		GA_eventKV.put("cardlevel", String.valueOf(nCardLevel));
							
		TalkingDataGA.onEvent(GA_Hero_LevelUp, GA_eventKV);
    }
    
    //穿戴装备
    public static void PutonEquip(String strAccountId,String strDate, long un64DBID, int nCardItemId, int nEquipId){
		//上报GA英雄穿戴装备事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		GA_eventKV.put("cardid", String.valueOf(nCardItemId));
		// The equipment id is sent as "equipid"; the hero wearing it is given by "cardid".
		GA_eventKV.put("equipid", String.valueOf(nEquipId));
							
		TalkingDataGA.onEvent(GA_Puton_Equip, GA_eventKV);
    }
    
    //英雄进阶
    public static void HeroAdvance(String strAccountId,String strDate, long un64DBID, int nCardItemId, int nAdvanceLevel){
		//上报GA英雄进阶事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		GA_eventKV.put("cardid", String.valueOf(nCardItemId));
		// The advance tier goes under "advancelevel".
		GA_eventKV.put("advancelevel", String.valueOf(nAdvanceLevel));
							
		TalkingDataGA.onEvent(GA_Hero_Advance, GA_eventKV);
    }
    
    //英雄升星（进化）
    public static void HeroEvolution(String strAccountId,String strDate, long un64DBID, int nCardItemId, int nStarLevel){
		//上报GA英雄升星事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		GA_eventKV.put("cardid", String.valueOf(nCardItemId));
		// The star count goes under "starlevel".
		GA_eventKV.put("starlevel", String.valueOf(nStarLevel));
							
		TalkingDataGA.onEvent(GA_Hero_Evolution, GA_eventKV);
    }
    
    //邀请好友
    public static void FriendApply(String strAccountId,String strDate, long un64DBID, long un64FriendDBID){
		//上报GA邀请好友事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// Both friend events send the other player's id as "friendid", formatted the same way as
		// "playerid".
		GA_eventKV.put("friendid", String.valueOf(un64FriendDBID));
							
		TalkingDataGA.onEvent(GA_Friend_Apply, GA_eventKV);
    }
    
    //同意好友邀请
    public static void FriendAccept(String strAccountId,String strDate, long un64DBID, long un64FriendDBID){
		//上报GA同意好友事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		GA_eventKV.put("friendid", String.valueOf(un64FriendDBID));
							
		TalkingDataGA.onEvent(GA_Friend_Accept, GA_eventKV);
    }
    
    //商城购买
    public static void ShopBuy(String strAccountId,String strDate, long un64DBID, int nShopId, int nItemId, int nCurrencyType, int nCurrencyAmount){
		//上报GA商城购买事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// The purchase map has seven entries, the most of any event here.
		GA_eventKV.put("shopid", String.valueOf(nShopId));
		GA_eventKV.put("itemid", String.valueOf(nItemId));
		// Currency type and amount are both plain decimal strings; for example type 1 and amount
		// 50 become "1" and "50".
		GA_eventKV.put("currencytype", String.valueOf(nCurrencyType));
		GA_eventKV.put("currencyamount", String.valueOf(nCurrencyAmount));
							
		TalkingDataGA.onEvent(GA_ShopBuy, GA_eventKV);
    }
    
    //商城刷新
    public static void ShopRefresh(String strAccountId,String strDate, long un64DBID, int nShopId){
		//上报GA商城刷新事件
		Map<String, Object> GA_eventKV = new HashMap<String, Object>();
		GA_eventKV.put("date",strDate);
		GA_eventKV.put("accountid",strAccountId);
		GA_eventKV.put("playerid", String.valueOf(un64DBID));
		// Refresh carries the shop id only, without item or cost fields.
		GA_eventKV.put("shopid", String.valueOf(nShopId));
							
		// As with every event method here, no result of onEvent is checked and nothing is returned
		// to the caller.
		TalkingDataGA.onEvent(GA_ShopRefresh, GA_eventKV);
    }
}
