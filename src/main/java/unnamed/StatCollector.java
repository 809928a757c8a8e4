/*
 * Keeps seven groups of long counters and turns each group into JSON and back under short keys.
 * StatCollector creates one instance of each group. Callers raise counters through synchronized
 * inc and add methods, save a group with toJsonStr and restore it with fromJson(String), which
 * StatBase hands on to the subclass's JSONObject parser. Two groups hold maps keyed by strings
 * from ReportTimeStore and create an element the first time a key is looked up. onStateChange lets
 * a group adjust its counts when its second argument is 2 and reports whether anything changed.
 */
package unnamed;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatCollector {

   public final EventStat eventStat;
   public final ReportStat reportStat;
   public final BackupStat backupStat;
   public final NetSendStat netSendStat;
   public final OtherStat otherStat;
   public final EventSortStat eventSortStat;
   public final TagTypeStat tagTypeStat;

   /**
    * Every group starts at zero; restoring saved values takes a separate fromJson call on each
    * group.
    */
   public StatCollector() {
      eventStat = new EventStat();
      reportStat = new ReportStat();
      backupStat = new BackupStat();
      netSendStat = new NetSendStat();
      otherStat = new OtherStat();
      eventSortStat = new EventSortStat();
      tagTypeStat = new TagTypeStat();
   }

   @NBSInstrumented
   public static class TagTypeElement {
      public long eventCount = 0;
      public long debugCount = 0;
      public long syncCount = 0;
      public long syncFailCount = 0;
      public long syncDeleteCount = 0;
      public long syncCostTime = 0;
      public long optSyncCount = 0 ; // 只写入 json，不从 json 读取

      /**
       * Returns this so a caller can set the value and serialize in one chain. Because fromJson
       * skips this field, after a restore it keeps whatever the element already held, which is 0
       * for a new one.
       */
      public synchronized TagTypeElement setOptSyncCount(long count){
         optSyncCount = count;
         return this;
      }

      /**
       * Overwrites the six restored counters. A missing key, or one that can't be read as a
       * number, yields 0, and a null object leaves the element unchanged. Returns this so
       * TagTypeStat can create and fill an element in one expression.
       */
      public TagTypeElement fromJson(JSONObject jsonObj) {
         if (jsonObj == null)
            return this;

         eventCount = jsonObj.optLong("ttec", 0);
         debugCount = jsonObj.optLong("ttdc", 0);
         syncCount = jsonObj.optLong("ttsc", 0);
         syncFailCount = jsonObj.optLong("ttsfc", 0);
         syncDeleteCount = jsonObj.optLong("ttsdc", 0);
         syncCostTime = jsonObj.optLong("ttsct", 0);

         return this;
      }

      public synchronized void incDebugCount() {
         debugCount++;
      }

      /**
       * Deletes accumulate, so calls with 3 and then 2 raise syncDeleteCount by 5. syncCostTime is
       * replaced by the latest costTime each time.
       */
      public synchronized void addSyncCost(int deleteCount, long costTime){
         syncDeleteCount += deleteCount;
         syncCostTime = costTime;
      }

      /**
       * Each call raises exactly one of the two counters, so their sum is the number of sync
       * outcomes recorded.
       */
      public synchronized void countSync(boolean isSyncSucc) {
         if (isSyncSucc) {
            syncCount++;
         } else {
            syncFailCount++;
         }
      }

      public synchronized void incEventCount() {
         eventCount++;
      }

      /**
       * Goes through the NBS instrumentation helper because toJson always returns a JSONObject
       * here. Any failure is logged under this class's tag, and an empty string is returned
       * instead of an exception.
       */
      public String toJsonStr() {
         try {
            JSONObject jsonObj = toJson();
            return jsonObj instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObj) : jsonObj.toString();
         } catch (Throwable e) {
            Logger2.warn("TagTypeElement", "safeToJsonStr fail=" + AppContext.throwableToString(e));
            return "";
         }
      }

      /**
       * Writes seven keys, one more than fromJson reads. Key names must stay in step with
       * fromJson, or restored values quietly come back as 0.
       */
      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         jsonObj.put("ttec", eventCount);
         jsonObj.put("ttdc", debugCount);
         jsonObj.put("ttsc", syncCount);
         jsonObj.put("ttsfc", syncFailCount);
         jsonObj.put("ttsdc", syncDeleteCount);
         jsonObj.put("ttsct", syncCostTime);
         jsonObj.put("ttosc", optSyncCount);
         return jsonObj;
      }
   }

   /**
    * Maps each key built by ReportTimeStore.tagTypeKey to its element. This class only adds
    * entries, one for each new tag/type pair.
    */
   public static class TagTypeStat extends StatBase {
      private static final String TAG = "TagTypeStat";
      public final Map<String, TagTypeElement> elements = new HashMap<>();

      @Override
      public String getName() {
         return TAG;
      }

      /**
       * Each top-level key becomes an element restored from its nested object. A key already in
       * the map is replaced, keys absent from the JSON stay as they are, and a value that isn't an
       * object is logged and skipped.
       */
      @Override
      public void fromJson(JSONObject jsonObj) {
         if (jsonObj == null)
            return;

         Iterator<String> tagTypeIter = jsonObj.keys();
         while (tagTypeIter.hasNext()) {
            String tagType = tagTypeIter.next();
            JSONObject tagTypeObj = jsonObj.optJSONObject(tagType);
            if (tagTypeObj != null) {
               TagTypeElement tagTypeElement = new TagTypeElement().fromJson(tagTypeObj);
               elements.put(tagType, tagTypeElement);
            } else {
               Logger2.warn(TAG, "fromJson tagTye=" + tagType + " jsonObj null");
            }
         }
      }

      /**
       * Nests each element's JSON under its map key, which is the same shape fromJson reads back;
       * null entries are logged and left out.
       */
      @Override
      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         for (String tagType : elements.keySet()) {
            TagTypeElement tagTypeElement = elements.get(tagType);
            if (tagTypeElement == null) {
               Logger2.warn(TAG, "toJson tagTye=" + tagType + " element null");
               continue;
            }
            jsonObj.put(tagType, tagTypeElement.toJson());
         }
         return jsonObj;
      }

      /**
       * Lookup-or-create runs under the stat's lock, so threads asking for the same tag and type
       * get one shared element. Example: the first call for a pair adds an entry and logs size 1,
       * and later calls return that same instance without logging.
       */
      public synchronized TagTypeElement getTagTypeElement(String tag, String type) {
         String key = ReportTimeStore.tagTypeKey(tag, type);
         TagTypeElement tagTypeElement = elements.get(key);
         if (tagTypeElement != null) {
            return tagTypeElement;
         }

         TagTypeElement newElement = new TagTypeElement();
         elements.put(key, newElement);
         Logger2.debug(TAG, "getTagTypeElement tag=" + tag + ",type=" + type + ",size=" + elements.size());
         return newElement;
      }
   }

   /**
    * Five counters for each tag/type/event key in EventSortStat. Unlike TagTypeElement, it writes
    * and reads the same set of keys.
    */
   public static class EventSortElement {
      public long erefc = 0;
      public long erdefc = 0;
      public long drefc = 0;
      public long drtefc = 0;
      public long diefc = 0;

      /**
       * Follows the same restore rules as TagTypeElement.fromJson: fields are overwritten, missing
       * keys give 0, and null is ignored.
       */
      public EventSortElement fromJson(JSONObject jsonObj) {
         if (jsonObj == null)
            return this;

         erefc = jsonObj.optLong("erefc", 0);
         erdefc = jsonObj.optLong("erdefc", 0);
         drefc = jsonObj.optLong("drefc", 0);
         drtefc = jsonObj.optLong("drtefc", 0);
         diefc = jsonObj.optLong("diefc", 0);
         return this;
      }

      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         jsonObj.put("erefc", erefc);
         jsonObj.put("erdefc", erdefc);
         jsonObj.put("drefc", drefc);
         jsonObj.put("drtefc", drtefc);
         jsonObj.put("diefc", diefc);
         return jsonObj;
      }

      public synchronized void incErdefc() {
         diefc++;
      }

      public synchronized void incDrefc() {
         drefc++;
      }

      public synchronized void incDrtefc() {
         drtefc++;
      }

      public synchronized void incErefc() {
         erefc++;
      }

      public synchronized void incDrefcOther(){ erdefc++;}
   }


   /**
    * Works like TagTypeStat, but keys come from ReportTimeStore.tagTypeEventKey, so the map holds
    * one element for each distinct tag, type and event ID triple.
    */
   public static class EventSortStat extends StatBase {
      private static final String TAG = "EventSortStat";
      public final Map<String, EventSortElement> elements = new HashMap<>();

      @Override
      public String getName() {
         return TAG;
      }

      /**
       * Unlike TagTypeStat.fromJson, a value that isn't an object is skipped without logging.
       * Existing entries whose keys are absent are kept.
       */
      @Override
      public void fromJson(JSONObject jsonObj) {
         if (jsonObj == null)
            return;
         Iterator<String> tagTypeIter = jsonObj.keys();
         while (tagTypeIter.hasNext()) {
            String tagType = tagTypeIter.next();
            JSONObject tagTypeObj = jsonObj.optJSONObject(tagType);
            if (tagTypeObj != null) {
               EventSortElement element = new EventSortElement().fromJson(tagTypeObj);
               elements.put(tagType, element);
            }
         }
      }

      @Override
      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         for (String tagType : elements.keySet()) {
            EventSortElement element = elements.get(tagType);
            // Null elements are skipped without a log line, so the output holds only real entries.
            if (element == null)
               continue;
            jsonObj.put(tagType, element.toJson());
         }
         return jsonObj;
      }

      /**
       * Synchronized on the stat, so concurrent first lookups for one triple create a single
       * element that every caller shares and updates.
       */
      public synchronized EventSortElement getElement(String tag, String type, String eventID) {
         String key = ReportTimeStore.tagTypeEventKey(tag, type, eventID);
         EventSortElement element = elements.get(key);
         if (element != null) {
            return element;
         }

         EventSortElement newElement = new EventSortElement();
         elements.put(key, newElement);
         Logger2.debug(TAG, "getElement tag=" + tag + ",type=" + type + ",eventID=" + eventID + ",size=" + elements.size());
         return newElement;
      }
   }

   /**
    * Flat counters saved and restored under their own field names as JSON keys.
    */
   public static class OtherStat extends StatBase {
      private static final String TAG = "OtherStat";
      public long oasc = 0;
      public long oefc = 0;
      public long oeatsfc = 0;
      public long oekfc = 0;
      public long odfc = 0;
      public long odatrfc = 0;
      public long odkfc = 0;
      public long odudfc = 0;
      public long odivcfc = 0;


      @Override
      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         jsonObj.put("oasc", oasc);
         jsonObj.put("oefc", oefc);
         jsonObj.put("oeatsfc", oeatsfc);
         jsonObj.put("oekfc", oekfc);
         jsonObj.put("odfc", odfc);
         jsonObj.put("odatrfc", odatrfc);
         jsonObj.put("odkfc", odkfc);
         jsonObj.put("odudfc", odudfc);

         jsonObj.put("odivcfc", odivcfc);

         return jsonObj;
      }

      @Override
      public String getName() {
         return TAG;
      }

      @Override
      public void fromJson(JSONObject jsonObj) {
         // Every field is overwritten, so a saved object missing a key resets that counter to 0
         // instead of keeping its value in memory.
         if (jsonObj == null)
            return;
         oasc = jsonObj.optLong("oasc", 0);
         oefc = jsonObj.optLong("oefc", 0);
         oeatsfc = jsonObj.optLong("oeatsfc", 0);
         oekfc = jsonObj.optLong("oekfc", 0);
         odfc = jsonObj.optLong("odfc", 0);
         odatrfc = jsonObj.optLong("odatrfc", 0);
         odkfc = jsonObj.optLong("odkfc", 0);
         odudfc = jsonObj.optLong("odudfc", 0);

         odivcfc = jsonObj.optLong("odivcfc", 0);
      }

      public synchronized void incOasc() {
         oasc++;
      }

      public synchronized void incEventDelete() {
         odfc++;
      }

      public synchronized void incOdivcfc() {
         odivcfc++;
      }

      public synchronized void incOdkfc() {
         odkfc++;
      }

      public synchronized void incOefc() {
         oefc++;
      }

      public synchronized void incOekfc() {
         oekfc++;
      }

      @Override
      public synchronized boolean onStateChange(int newState, int hiAppState) {
         if (hiAppState == 2) {
            oefc = 0;
            odfc = 0;
            return true;
         }
         return false;
      }

   }

   /**
    * Request counters, plus one bucket for each HTTP status range, which onHttpStatus fills.
    */
   public static class NetSendStat extends StatBase {
      private static final String TAG = "NetSendStat";
      public long ntc = 0;
      public long nndsc = 0;
      public long npic = 0;
      public long nnuc = 0;
      public long nefc = 0;
      public long nsc = 0; // HttpStatus 200
      public long nfi2c = 0; // HttpStatus 201 ~ 299
      public long nfi3c = 0; // HttpStatus 300 ~ 399
      public long nfi4c = 0; // HttpStatus 400 ~ 499
      public long nfi5c = 0; // HttpStatus 500 ~ 599
      public long nfioc = 0; // HttpStatus other


      @Override
      public String getName() {
         return TAG;
      }

      @Override
      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         jsonObj.put("ntc", ntc);
         jsonObj.put("nndsc", nndsc);
         jsonObj.put("npic", npic);
         jsonObj.put("nnuc", nnuc);
         jsonObj.put("nefc", nefc);
         jsonObj.put("nsc", nsc);
         jsonObj.put("nfi2c", nfi2c);
         jsonObj.put("nfi3c", nfi3c);
         jsonObj.put("nfi4c", nfi4c);
         jsonObj.put("nfi5c", nfi5c);
         jsonObj.put("nfioc", nfioc);
         return jsonObj;
      }

      @Override
      public void fromJson(JSONObject jsonObj) {
         // A null object is ignored; otherwise every counter, buckets included, takes the saved
         // value or 0.
         if (jsonObj == null)
            return;

         ntc = jsonObj.optLong("ntc", 0);
         nndsc = jsonObj.optLong("nndsc", 0);
         npic = jsonObj.optLong("npic", 0);
         nnuc = jsonObj.optLong("nnuc", 0);
         nefc = jsonObj.optLong("nefc", 0);
         nsc = jsonObj.optLong("nsc", 0);
         nfi2c = jsonObj.optLong("nfi2c", 0);
         nfi3c = jsonObj.optLong("nfi3c", 0);
         nfi4c = jsonObj.optLong("nfi4c", 0);
         nfi5c = jsonObj.optLong("nfi5c", 0);
         nfioc = jsonObj.optLong("nfioc", 0);
      }

      public synchronized void incNfc() {
         nefc++;
      }

      public synchronized void incNndsc() {
         nndsc++;
      }

      public synchronized void incNnuc() {
         nnuc++;
      }

      public synchronized void incNpic() {
         npic++;
      }

      public synchronized void incNtc() {
         ntc++;
      }

      /**
       * Exactly one bucket grows on each call. Codes below 200, such as 0 or 199, and codes of 600
       * and above go to nfioc. Example: 204 raises nfi2c, 302 raises nfi3c, and only an exact 200
       * raises nsc.
       */
      public synchronized void onHttpStatus(int httpStatus) {
         if (httpStatus == 200) {
            nsc++;
         } else if (httpStatus > 200 && httpStatus < 300) {
            nfi2c++;
         } else if (httpStatus >= 300 && httpStatus < 400) {
            nfi3c++;
         } else if (httpStatus >= 400 && httpStatus < 500) {
            nfi4c++;
         } else if (httpStatus >= 500 && httpStatus < 600) {
            nfi5c++;
         } else {
            nfioc++;
         }
      }

      @Override
      public synchronized boolean onStateChange(int newState, int hiAppState) {
         if (hiAppState == 2) {
            ntc += (nsc + nfi2c + nfi3c + nfi4c + nfi5c + nfioc);
            return true;
         }
         return false;
      }
   }

   /**
    * Nine plain counters with no state-change adjustment; each inc method raises exactly the field
    * with the matching name.
    */
   public static class BackupStat extends StatBase {
      private static final String TAG = "BackupStat";
      public long btc = 0;
      public long bfsc = 0;
      public long boc = 0;
      public long bssrc = 0;
      public long bfscrc = 0;
      public long basfc = 0;
      public long basonc = 0;
      public long basjec = 0;
      public long basoc = 0;

      @Override
      public String getName() {
         return TAG;
      }

      @Override
      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         jsonObj.put("btc", btc);
         jsonObj.put("bfsc", bfsc);
         jsonObj.put("boc", boc);
         jsonObj.put("bssrc", bssrc);
         jsonObj.put("bfscrc", bfscrc);
         jsonObj.put("basfc", basfc);
         jsonObj.put("basonc", basonc);
         jsonObj.put("basjec", basjec);
         jsonObj.put("basoc", basoc);
         return jsonObj;
      }

      @Override
      public void fromJson(JSONObject jsonObj) {
         // As in the other flat groups, a key missing from the saved object resets its counter to
         // 0.
         if (jsonObj == null)
            return;

         btc = jsonObj.optLong("btc", 0);
         bfsc = jsonObj.optLong("bfsc", 0);
         boc = jsonObj.optLong("boc", 0);
         bssrc = jsonObj.optLong("bssrc", 0);
         bfscrc = jsonObj.optLong("bfscrc", 0);
         basfc = jsonObj.optLong("basfc", 0);
         basonc = jsonObj.optLong("basonc", 0);
         basjec = jsonObj.optLong("basjec", 0);
         basoc = jsonObj.optLong("basoc", 0);
      }

      public synchronized void incBasfc() {
         basfc++;
      }

      public synchronized void incBasjec() {
         basjec++;
      }

      public synchronized void incBasoc() {
         basoc++;
      }

      public synchronized void incBasonc() {
         basonc++;
      }

      public synchronized void incBfscrc() {
         bfscrc++;
      }

      public synchronized void incBfsc() {
         bfsc++;
      }

      public synchronized void incBoc() {
         boc++;
      }

      public synchronized void incBssrc() {
         bssrc++;
      }

      public synchronized void incBtc() {
         btc++;
      }
   }

   /**
    * Eleven counters. rtc is raised both by single steps from incRtc and by whole lengths from
    * addLength.
    */
   public static class ReportStat extends StatBase {
      private static final String TAG = "ReportStat";

      public long rtc = 0;
      public long rlc = 0;
      public long rsc = 0;
      public long rpic = 0;
      public long rnfc = 0;
      public long rtmc = 0;
      public long rnmc = 0;
      public long rasc = 0;
      public long rtfndc = 0;
      public long rtfc = 0;
      public long rtsc = 0;

      @Override
      public String getName() {
         return TAG;
      }

      @Override
      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         jsonObj.put("rtc", rtc);
         jsonObj.put("rlc", rlc);
         jsonObj.put("rsc", rsc);
         jsonObj.put("rpic", rpic);
         jsonObj.put("rnfc", rnfc);
         jsonObj.put("rtmc", rtmc);
         jsonObj.put("rnmc", rnmc);
         jsonObj.put("rasc", rasc);

         jsonObj.put("rtfndc", rtfndc);
         jsonObj.put("rtfc", rtfc);
         jsonObj.put("rtsc", rtsc);

         return jsonObj;
      }

      @Override
      public void fromJson(JSONObject jsonObj) {
         if (jsonObj == null)
            return;

         rtc = jsonObj.optLong("rtc", 0);
         rlc = jsonObj.optLong("rlc", 0);
         rsc = jsonObj.optLong("rsc", 0);
         rpic = jsonObj.optLong("rpic", 0);
         rnfc = jsonObj.optLong("rnfc", 0);
         rtmc = jsonObj.optLong("rtmc", 0);
         rnmc = jsonObj.optLong("rnmc", 0);
         rasc = jsonObj.optLong("rasc", 0);
         rtfndc = jsonObj.optLong("rtfndc", 0);

         rtfc = jsonObj.optLong("rtfc", 0);
         rtsc = jsonObj.optLong("rtsc", 0);
      }

      /**
       * Adds the same length to rlc and rtc. Example: rlc 0 and rtc 3, then addLength(120), gives
       * rlc 120 and rtc 123. A negative length lowers both.
       */
      public synchronized void addLength(int length) {
         rlc += length;
         rtc += length;
      }

      public synchronized void incRasc() {
         rasc++;
      }

      public synchronized void incRnfc() {
         rnfc++;
      }

      public synchronized void incRnmc() {
         rnmc++;
      }

      public synchronized void incRpic() {
         rpic++;
      }

      public synchronized void incRsc() {
         rsc++;
      }

      public synchronized void incRtmc() {
         rtmc++;
      }

      public synchronized void incRtc() {
         rtc++;
      }

      public synchronized void incRtfndc() {
         rtfndc++;
      }

      public synchronized void incRtfc() {
         rtfc++;
      }

      public synchronized void incRtsc() {
         rtsc++;
      }

   }

   /**
    * Event counters. etc and ulc both move with addUploadLength, while esc and esfc split send
    * outcomes.
    */
   public static class EventStat extends StatBase {
      private static final String TAG = "EventStat";
      public long etc = 0;
      public long ulc = 0;

      public long epic = 0;
      public long eoc = 0;

      public long emc = 0;
      public long eexc = 0;
      public long eexic = 0;

      public long estc = 0;
      public long estec = 0;
      public long estic = 0;

      public long ecc = 0;

      public long esac = 0;

      public long efrc = 0;
      public long eauc = 0;

      public long eiv2rc = 0;

      public long edc = 0;

      public long esc = 0; // event send success count
      public long esfc = 0; // event send fail count

      public long  eec = 0;
      public long esec = 0;

      @Override
      public String getName() {
         return TAG;
      }

      @Override
      public JSONObject toJson() throws JSONException {
         JSONObject jsonObj = new JSONObject();
         jsonObj.put("etc", etc);
         jsonObj.put("ulc", ulc);

         jsonObj.put("epic", epic);
         jsonObj.put("eoc", eoc);

         jsonObj.put("emc", emc);
         jsonObj.put("eexc", eexc);
         jsonObj.put("eexic", eexic);

         jsonObj.put("estc", estc);
         jsonObj.put("estec", estec);
         jsonObj.put("estic", estic);

         jsonObj.put("ecc", ecc);

         jsonObj.put("esac", esac);
         jsonObj.put("efrc", efrc);

         jsonObj.put("eauc", eauc);

         jsonObj.put("eiv2rc", eiv2rc);

         jsonObj.put("edc", edc);

         jsonObj.put("esc", esc);
         jsonObj.put("esfc", esfc);

         jsonObj.put("eec", eec);
         jsonObj.put("esec", esec);

         return jsonObj;
      }

      /**
       * Reads back the same twenty keys that toJson writes, defaulting each missing one to 0.
       */
      @Override
      public void fromJson(JSONObject jsonObj) {
         if (jsonObj == null)
            return;

         etc = jsonObj.optLong("etc", 0);
         ulc = jsonObj.optLong("ulc", 0);
         epic = jsonObj.optLong("epic", 0);
         eoc = jsonObj.optLong("eoc", 0);
         emc = jsonObj.optLong("emc", 0);
         eexc = jsonObj.optLong("eexc", 0);
         eexic = jsonObj.optLong("eexic", 0);
         estc = jsonObj.optLong("estc", 0);
         estec = jsonObj.optLong("estec", 0);
         estic = jsonObj.optLong("estic", 0);
         ecc = jsonObj.optLong("ecc", 0);
         esac = jsonObj.optLong("esac", 0);
         efrc = jsonObj.optLong("efrc", 0);
         eauc = jsonObj.optLong("eauc", 0);
         eiv2rc = jsonObj.optLong("eiv2rc", 0);
         edc = jsonObj.optLong("edc", 0);


         esc = jsonObj.optLong("esc", 0);
         esfc = jsonObj.optLong("esfc", 0);

         eec = jsonObj.optLong("eec", 0);
         esec = jsonObj.optLong("esec", 0);
      }

      /**
       * Example: ulc 50 and etc 2, then addUploadLength(30), gives ulc 80 and etc 32, so etc mixes
       * single steps from incEtc with whole lengths.
       */
      public synchronized void addUploadLength(int length) {
         ulc += length;
         etc += length;
      }


      public synchronized void incEdc() {
         edc++;
      }

      public synchronized void incEexc() {
         eexc++;
      }

      public synchronized void incEexic() {
         eexic++;
      }

      public synchronized void incEec() {
         eec++;
      }

      public synchronized void incEiv2rc() {
         eiv2rc++;
      }

      public synchronized void incEmc() {
         emc++;
      }

      public synchronized void incEoc() {
         eoc++;
      }

      public synchronized void incEpic() {
         epic++;
      }

      public synchronized void incEstc() {
         estc++;
      }

      public synchronized void incEstec() {
         estec++;
      }

      public synchronized void incEstic() {
         estic++;
      }

      public synchronized void incEtc() {
         etc++;
      }


      /**
       * Each call raises exactly one of esc or esfc, so their sum is the number of sends recorded.
       */
      public synchronized void countEventSend(boolean flag) {
         if (flag) {
            esc++;
         } else {
            esfc++;
         }
      }

      /**
       * The int time is widened to long before it is added, so the running total is not limited to
       * the int range.
       */
      public synchronized void addEventTime(int time) {
         esec += time;
      }

      @Override
      public synchronized boolean onStateChange(int newState, int hiAppState) {
         if (hiAppState == 2) {
            if (esc > etc) {
               esc = etc;
               return true;
            }
         }

         return false;
      }
   }

   @NBSInstrumented
   public static abstract class StatBase {

      public abstract String getName();

      public abstract void fromJson(JSONObject jsonObj);

      /**
       * Parses the string and passes it to the subclass parser. Null or empty input does nothing,
       * and malformed JSON, or any exception from the parser, is logged under getName() and
       * swallowed.
       */
      public void fromJson(String jsonStr) {
         try {
            if (!TextUtils.isEmpty(jsonStr)) {
               JSONObject jsonObj = new JSONObject(jsonStr);
               fromJson(jsonObj);
            }
         } catch (Throwable e) {
            Logger2.warn(getName(), "safeFromJson fail=" + AppContext.throwableToString(e));
         }
      }

      public abstract JSONObject toJson() throws JSONException;

      // 第二个参数为 2 时子类可修正统计值，返回是否有修改
      public synchronized boolean onStateChange(int newState, int hiAppState) {
         // The default leaves counters untouched and reports no change. Of the groups here, only
         // OtherStat, NetSendStat and EventStat override it.
         return false;
      }

      /**
       * Tags its log with the subclass name. Valid output is at least "{}", so an empty string
       * always means serialization failed.
       */
      public String toJsonStr() {
         try {
            JSONObject jsonObj = toJson();
            return jsonObj instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObj) : jsonObj.toString();
         } catch (Throwable e) {
            Logger2.warn(getName(), "safeToJsonStr fail=" + AppContext.throwableToString(e));
            return "";
         }
      }
   }
}
