/*
 * Converts a UniformModel to and from a JSON object with eleven optional sections. Each section's
 * value is handed to a per-type adapter taken from the shared Moshi instance. fromJson walks the
 * object's names through a fixed options table and records in a bit mask which sections were
 * present. If all eleven appeared, it calls the primary constructor directly; otherwise it goes
 * through Kotlin's synthetic defaults constructor, which is looked up reflectively and cached in
 * constructorRef. toJson writes every section in the same fixed order, and cardInfo and recallInfo
 * share one CardInfo adapter.
 */
package com.hihonor.smartservice.base.data.network.model.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class UniformModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UniformModel>() {
  /**
   * Name order here sets the index that selectName returns and that the when branches in fromJson
   * match, so inserting or reordering a name shifts every later branch and its mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseInfo", "linkInfo",
      "bannerInfo", "iconInfo", "cardInfo", "recallInfo", "businessInfo", "monitorInfo", "launchInfo",
      "tempInfo", "appInfo")

  /**
   * Each adapter is looked up once when this adapter is built and is then reused for every read
   * and write.
   */
  private val nullableBaseInfoAdapter: JsonAdapter<BaseInfo?> =
      moshi.adapter(BaseInfo::class.java, emptySet(), "baseInfo")

  private val nullableLinkListInfoAdapter: JsonAdapter<LinkListInfo?> =
      moshi.adapter(LinkListInfo::class.java, emptySet(), "linkInfo")

  private val nullableBannerInfoAdapter: JsonAdapter<BannerInfo?> =
      moshi.adapter(BannerInfo::class.java, emptySet(), "bannerInfo")

  private val nullableIconInfoAdapter: JsonAdapter<IconInfo?> =
      moshi.adapter(IconInfo::class.java, emptySet(), "iconInfo")

  private val nullableCardInfoAdapter: JsonAdapter<CardInfo?> =
      moshi.adapter(CardInfo::class.java, emptySet(), "cardInfo")

  private val nullableBusinessInfoAdapter: JsonAdapter<BusinessInfo?> =
      moshi.adapter(BusinessInfo::class.java, emptySet(), "businessInfo")

  private val nullableMonitorInfoAdapter: JsonAdapter<MonitorInfo?> =
      moshi.adapter(MonitorInfo::class.java, emptySet(), "monitorInfo")

  private val nullableLaunchInfoAdapter: JsonAdapter<LaunchInfo?> =
      moshi.adapter(LaunchInfo::class.java, emptySet(), "launchInfo")

  private val nullableTempInfoAdapter: JsonAdapter<TempInfo?> =
      moshi.adapter(TempInfo::class.java, emptySet(), "tempInfo")

  private val nullableAppInfoAdapter: JsonAdapter<AppInfo?> =
      moshi.adapter(AppInfo::class.java, emptySet(), "appInfo")

  /**
   * Caches the reflective constructor lookup and is volatile so a value stored by one thread is
   * seen by others; if two threads race, the lookup may simply run more than once.
   */
  @Volatile
  private var constructorRef: Constructor<UniformModel>? = null

  /**
   * The capacity of 34 matches the result length: 21 characters of prefix, 12 for UniformModel and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UniformModel").append(')')
    }

  override fun fromJson(reader: JsonReader): UniformModel {
    var baseInfo: BaseInfo? = null
    var linkInfo: LinkListInfo? = null
    var bannerInfo: BannerInfo? = null
    var iconInfo: IconInfo? = null
    var cardInfo: CardInfo? = null
    var recallInfo: CardInfo? = null
    var businessInfo: BusinessInfo? = null
    var monitorInfo: MonitorInfo? = null
    var launchInfo: LaunchInfo? = null
    var tempInfo: TempInfo? = null
    var appInfo: AppInfo? = null
    // Starts with all bits set; bit n is cleared once the name at options index n is read, so any
    // bit still set marks a section absent from the input.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          baseInfo = nullableBaseInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          linkInfo = nullableLinkListInfoAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          bannerInfo = nullableBannerInfoAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          iconInfo = nullableIconInfoAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          cardInfo = nullableCardInfoAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          // recallInfo is decoded with the same CardInfo adapter as cardInfo but clears its own
          // bit 5 (value 32).
          recallInfo = nullableCardInfoAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          businessInfo = nullableBusinessInfoAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          monitorInfo = nullableMonitorInfoAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          launchInfo = nullableLaunchInfoAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          tempInfo = nullableTempInfoAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          appInfo = nullableAppInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        -1 -> {
          // selectName does not consume an unmatched name, so the name must be skipped before its
          // value; both are dropped, so extra keys in the input do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all eleven low bits turns -1 into -2048, which means every section was present,
    // even if explicitly null, and no defaults are needed. For example, input lacking only
    // linkInfo leaves bit 1 set, giving -2046, and takes the reflective path.
    if (mask0 == -2048) {
      return UniformModel(
        baseInfo, linkInfo, bannerInfo, iconInfo,
        cardInfo, recallInfo, businessInfo, monitorInfo,
        launchInfo, tempInfo, appInfo
      )
    }
    // The synthetic constructor takes the eleven values, the mask and a marker; for each set bit,
    // Kotlin substitutes the parameter's declared default in place of the null passed in.
    val localConstructor = this.constructorRef ?: UniformModel::class.java.getDeclaredConstructor(BaseInfo::class.java, LinkListInfo::class.java, BannerInfo::class.java, IconInfo::class.java,
        CardInfo::class.java, CardInfo::class.java, BusinessInfo::class.java, MonitorInfo::class.java, LaunchInfo::class.java, TempInfo::class.java,
        AppInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The trailing null fills the marker parameter, whose type only serves to select this
    // constructor.
    return localConstructor.newInstance(baseInfo, linkInfo, bannerInfo, iconInfo,
        cardInfo, recallInfo, businessInfo, monitorInfo, launchInfo, tempInfo, appInfo, mask0, null)
  }

  override fun toJson(writer: JsonWriter, model: UniformModel?) {
    if (model == null) {
      // A null model is refused rather than written; callers that need to write null must wrap
      // this adapter with nullSafe, as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven names are written in options order whether or not the value is null; whether null
    // entries appear in the output depends on the writer's null settings.
    writer.beginObject()
    writer.name("baseInfo")
    nullableBaseInfoAdapter.toJson(writer, model.baseInfo)
    writer.name("linkInfo")
    nullableLinkListInfoAdapter.toJson(writer, model.linkInfo)
    writer.name("bannerInfo")
    nullableBannerInfoAdapter.toJson(writer, model.bannerInfo)
    writer.name("iconInfo")
    nullableIconInfoAdapter.toJson(writer, model.iconInfo)
    writer.name("cardInfo")
    nullableCardInfoAdapter.toJson(writer, model.cardInfo)
    writer.name("recallInfo")
    nullableCardInfoAdapter.toJson(writer, model.recallInfo)
    writer.name("businessInfo")
    nullableBusinessInfoAdapter.toJson(writer, model.businessInfo)
    writer.name("monitorInfo")
    nullableMonitorInfoAdapter.toJson(writer, model.monitorInfo)
    writer.name("launchInfo")
    nullableLaunchInfoAdapter.toJson(writer, model.launchInfo)
    writer.name("tempInfo")
    nullableTempInfoAdapter.toJson(writer, model.tempInfo)
    writer.name("appInfo")
    nullableAppInfoAdapter.toJson(writer, model.appInfo)
    writer.endObject()
  }
}
