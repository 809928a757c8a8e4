/*
 * Converts CardMenuInfoModel to and from a JSON object whose only known key is menuList. The list
 * adapter is built once from Moshi for a List of MenuModel, so each element goes through
 * MenuModel's adapter. Unknown keys are skipped, and the model's list is set only when menuList
 * appears in the input.
 */
package com.hihonor.hos.api.operation.model;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import unnamed.StringBuilders;
import unnamed.TypeUtils;

/**
 * <p>CardMenuInfoModelJsonAdapter类</p>
 */
public final class CardMenuInfoModelJsonAdapter extends JsonAdapter<CardMenuInfoModel> 
    {

    private final JsonReader.Options options;

    private final JsonAdapter<List<MenuModel>> nullableListOfMenuModelAdapter;

    public CardMenuInfoModelJsonAdapter ( final Moshi moshi)
    {

           super();
          Intrinsics.checkNotNullParameter(moshi,"moshi");
          JsonReader.Options names = JsonReader.Options.of("menuList");
          Intrinsics.checkNotNullExpressionValue(names,"of(\"menuList\")");
          this.options = names;
          // Moshi needs the full parameterized type, built from List.class and MenuModel.class, to
          // choose how elements are handled. The empty set means no qualifier annotations, and the
          // last argument names the field for this lookup.
          JsonAdapter<List<MenuModel>> jsonAdapter = moshi.adapter(TypeUtils.newParameterizedType(List.class, MenuModel.class),SetsKt.emptySet(),"menuList");
          Intrinsics.checkNotNullExpressionValue(jsonAdapter,"moshi.adapter(Types.newP\u2026ySet(),\n      \"menuList\")");
          this.nullableListOfMenuModelAdapter = jsonAdapter;

    }

    @Override
    public CardMenuInfoModel fromJson ( final JsonReader reader) throws java.io.IOException
    {

           Intrinsics.checkNotNullParameter(reader,"reader");
        // Stays null when menuList is missing and also when it is JSON null; only the flag tells
        // the two cases apart.
        List<MenuModel> list = null;
        reader.beginObject();
        boolean hasMenuList = false;
          while (reader.hasNext())
        {
          // Index 0 is menuList. -1 marks any other key, whose name and value are then skipped.
          switch (reader.selectName(this.options))
            {
            case -1:
                reader.skipName();
                reader.skipValue();
                break;
            case 0:
                List<MenuModel> parsedMenuList = this.nullableListOfMenuModelAdapter.fromJson(reader);
                hasMenuList = true;
                list = parsedMenuList;
                break;
            }
        }
        reader.endObject();
        CardMenuInfoModel cardMenuInfoModel = new CardMenuInfoModel();
        // Example: {} leaves menuList unset (null), while {"menuList":[]} sets an empty list.
        if (hasMenuList)
            {
                cardMenuInfoModel.setMenuList(list);
            }
            return cardMenuInfoModel;
    }

    @Override
    public void toJson ( final JsonWriter writer, final CardMenuInfoModel cardMenuInfoModel) throws java.io.IOException
    {

          Intrinsics.checkNotNullParameter(writer,"writer");
           // Throws NullPointerException with this message on a null model.
           Objects.requireNonNull(cardMenuInfoModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
          writer.beginObject();
          // menuList is always written, even when the list is null.
          writer.name("menuList");
          this.nullableListOfMenuModelAdapter.toJson(writer, cardMenuInfoModel.getMenuList());
          writer.endObject();
    }

    @Override
    public String toString ()
    {

           // 39 is the text length: 21 for GeneratedJsonAdapter(, 17 for CardMenuInfoModel and 1
           // for the closing parenthesis.
           return StringBuilders.build(39, "GeneratedJsonAdapter(CardMenuInfoModel)",
                   "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
