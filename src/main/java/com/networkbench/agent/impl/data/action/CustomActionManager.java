/*
 * Tracks named custom actions from start to end and uploads the finished ones. startAction opens
 * an action in the shared actions map, and recordRequest copies each recorded request into every
 * open action. endAction closes the action, serializes it and saves it to a KeyValueStore, or
 * queues it in pendingActions while no Android context exists for the store. harvest later moves
 * queued actions into the store, reads back all stored actions, wraps them in one payload and
 * sends it. Stored entries are deleted only when the send counts as successful.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.logging.AgentLogger;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.network.request.RequestRecord;
import com.networkbench.agent.impl.storage.KeyValueStore;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.EncodeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class CustomActionManager {
	/**
	 * Open actions keyed by action name. An entry is removed when its action ends or times out.
	 */
	public static ConcurrentHashMap<String, CustomAction> actions = new ConcurrentHashMap<String, CustomAction>();
	/**
	 * Ended actions waiting for the store to become available. The list is capped by
	 * addPendingAction.
	 */
	public static List<CustomAction> pendingActions = new CopyOnWriteArrayList<CustomAction>();
	private static final AgentLogger log = LoggerFactory.getLogger();
	private static final String STORE_NAME = "nbs_custom_action_store";
	private static final int MAX_PENDING_ACTIONS = 10000;
	private static KeyValueStore customEventStore;

	public static synchronized void recordRequest(RequestRecord request) {
		if (!AgentConfig.getInstance().isCustomActionEnabled()) {
			return;
		}
		if (actions.size() == 0) return;
		// Each open action receives the same request. RequestStats later drops requests outside
		// its own time window.
		for (CustomAction action : actions.values()) {
			action.stats.addRequest(request);
		}
	}

	private static KeyValueStore getCustomEventStore() {
		// The store is created lazily once a context exists. Until then this returns null, and
		// callers fall back to the pending list. The second null check inside the lock stops two
		// threads from creating two stores.
		if (customEventStore == null && AgentConfig.getInstance().getContext() != null) {
			synchronized (CustomActionManager.class) {
				if (customEventStore == null) {
					customEventStore = new KeyValueStore(AgentConfig.getInstance().getContext(), STORE_NAME);
				}
			}
		}
		return customEventStore;
	}

	private static void savePendingActions() {
		for (CustomAction action : pendingActions) {
			customEventStore.save(action.asJson().toString(), action.stats.getEndTime());
		}
	}

	private static Map<String, String> loadStoredActions() {
		Map<String, String> map = new ConcurrentHashMap<String, String>();
		if (customEventStore != null) {
			Map storedInfos = customEventStore.getAll();
			if (null != storedInfos && storedInfos.size() > 0) {
				for (Map.Entry entry : (Set<Map.Entry>) storedInfos.entrySet()) {
					String value = (String) entry.getValue();
					String key = (String) entry.getKey();
					// Empty values are skipped, so they are neither sent nor removed after a
					// successful send.
					if (TextUtils.isEmpty(value)) {
						continue;
					}
					// Keys are decoded here, and removeSentActions later removes entries by these
					// decoded keys.
					map.put(EncodeUtils.decode(key), EncodeUtils.decode(value));
				}
			}
		} else {
			log.debug("customEventStore == null");
		}
		return map;

	}

	public static synchronized void startAction(String actionName) {
		CustomAction prevAction = actions.get(actionName);
		// A still-running action with the same name is kept as it is, and this start is ignored.
		if (prevAction != null) {
			if (!prevAction.sent) return;
			actions.remove(prevAction);
		}

		CustomAction action = new CustomAction(actionName, Harvest.currentActivityName);
		log.debug("NBSCustomEventActionManager customActionStart , NBSCustomEventAction : " + action.getName());

		actions.put(actionName, action);
	}

	private static boolean sendData2(String data) {
		if (data == null || data.length() == 0) {
			log.debug("datas is empty, skip send");
			return false;
		}

		// Any exception from the connection is reported as a failure, which leaves the stored
		// actions in place for the next harvest.
		try {
			HarvestResponse response = getHarvestConnection2().sendData(data);
			return !isSendFailed(response);
		} catch (Throwable e) {
			log.debug("send data error", e);
			return false;
		}
	}

	private static void removeSentActions(Map<String, String> sendInfos) {
		if (customEventStore == null || null == sendInfos || 0 >= sendInfos.size()) {
			return;
		}
		for (Map.Entry<String, String> entry : sendInfos.entrySet()) {
			customEventStore.remove(entry.getKey());
		}
		sendInfos.clear();
	}

	public static synchronized void endAction(String actionName, String tag, Map<String, Object> param) {
		CustomAction action = actions.get(actionName);
		if (action == null) return;
		// Actions ended more than 60 s (60,000 ms) after creation are not saved; they are removed
		// without being saved.
		if (System.currentTimeMillis() - action.getCreateTime() > 1 * 60 * 1000) {
			log.debug("trace 超时60秒, 数据清除...");
			actions.remove(actionName);
			return;
		}

		// The sent flag means an action is serialized and stored at most once.
		if (!action.sent) {
			action.stats.setEndTime(System.currentTimeMillis());
			action.setCustomParams(param);
			action.setTag(tag);
			if (customEventStore == null) {
				customEventStore = getCustomEventStore();
			}
			// After this action is saved, queued actions are also written now that a store exists.
			if (customEventStore != null) {
				customEventStore.save(action.asJson().toString(), action.stats.getEndTime());
				savePendingActions();
			} else {
				addPendingAction(action);
			}
			log.debug("NBSCustomEventActionManager customActionStart ,add  NBSCustomEventAction : " + action.getName());
			action.sent = true;
		}
		actions.remove(actionName);
	}

	private static void addPendingAction(CustomAction action) {
		// The size check runs before the add, so the list can reach 10,001 entries. Any further
		// actions are dropped with an error log.
		if (pendingActions.size() <= MAX_PENDING_ACTIONS) {
			pendingActions.add(action);
		} else {
			log.error("offerEventActions size is overflow, skip to add");
		}
	}

	public static void harvest() {
		// Queued actions are flushed into the store and the queue is cleared under the list's
		// lock, before stored actions are read back.
		if (pendingActions.size() > 0 && getCustomEventStore() != null) {
			synchronized (pendingActions) {
				savePendingActions();
				pendingActions.clear();
			}
		}

		customEventStore = getCustomEventStore();
		if (customEventStore == null) {
			log.debug("harvestCustomActions customEventStore == null");
			return;
		}

		Map<String, String> sendValues = loadStoredActions();
		if (sendValues.size() > 0) {
			String storedInfo = buildPayload(parseStoredActions(sendValues)).toString();
			// On failure the entries stay stored and are retried on a later harvest.
			if (sendData2(storedInfo)) {
				log.debug("customAction send data success");
				removeSentActions(sendValues);
			}

		} else {
			log.debug("uploadInfos is empty");
		}

	}

	private static JsonObject buildPayload(JsonArray actions) {
		JsonObject data = new JsonObject();
		data.add("type", new JsonPrimitive("userActions"));
		data.add("interval", new JsonPrimitive(60));
		// The timestamp is in whole seconds. For example, 5,999 ms becomes 5 s, since
		// TimeUnit.convert truncates.
		data.add("timestamp", new JsonPrimitive(TimeUnit.SECONDS.convert(System.currentTimeMillis(),
				TimeUnit.MILLISECONDS)));
		data.add("dev", NBSAgent.getDeviceData().asJson());
		data.add("actions", actions);
		return data;
	}

	private static JsonArray parseStoredActions(Map<String, String> storedInfos) {
		JsonArray actions = new JsonArray();
		if (null != storedInfos && storedInfos.size() > 0) {
			for (Map.Entry<String, String> entry : storedInfos.entrySet()) {
				String value = entry.getValue();

				// Each stored value must parse as a JSON array. Gson throws if it is any other
				// JSON type.
				actions.add(new JsonParser().parse(value).getAsJsonArray());
			}
		}
		return actions;
	}

	private static boolean isSendFailed(HarvestResponse response) {
		if (response == null) {
			return true;
		} else if (response.isOK()) {
			return false;
		} else {
			// A data error counts as not failed, so harvest deletes those stored entries instead
			// of retrying them. Any other non-OK response counts as a failure.
			return !response.isDataError();
		}
	}

	private static HarvestConnection getHarvestConnection2() {
		return Harvest.getInstance().getHarvestConnection();
	}

}
