/*
 * Maps drawable resource names to fixed int ids: 1147 public static final int constants, with no
 * methods, no state and no order of calls. The values run from 0x7f070008 to 0x7f070482 and rise
 * by exactly one from each field to the next, so no two names share an id. A field's value is
 * 0x7f070008 plus its zero-based position in the list. Android drawable APIs such as
 * Resources.getDrawable take a resource in this int form. Because every field is a compile-time
 * constant, Java copies its value into each class that reads it, so changing a number here reaches
 * a reader only when that reader is compiled again.
 */
package com.hihonor.servicerecommend;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; it is used only through its static fields. Each field is public static final int
 * with a literal initializer, which makes it a constant variable in Java. Such a field can serve
 * as a case label in a switch, and its value is inlined into readers when they are compiled. The
 * names follow the list's sort order, and the ids follow the same order, so a name's place in the
 * list fixes its number.
 */
public final class R$drawable {
  /**
   * This is the first and lowest id in the class, position zero. Every later field equals
   * 0x7f070008 plus its position. For example, abc_vector_test is the 79th field, position 78 or
   * 0x4e, and 0x7f070008 + 0x4e gives 0x7f070056, the value it holds. The abc_ group that starts
   * here takes those 79 consecutive ids. Its members are spread over buttons, menus, lists,
   * scrubbers, switches and text fields, and they sort only by the characters of their names.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  /**
   * The _anim names sit directly after their base names because the base name is a prefix of them,
   * so abc_btn_check_material and abc_btn_check_material_anim get neighbouring ids 0x7f07000b and
   * 0x7f07000c. The same prefix rule puts abc_btn_radio_material_anim at 0x7f070012, right after
   * abc_btn_radio_material at 0x7f070011.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000c;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  /**
   * The numeric endings _00001 and _00012 belong only to the names. The two fields still get
   * neighbouring ids, 0x7f070015 and 0x7f070016, even though the endings differ by eleven. An id
   * here never depends on digits inside a name, only on where the name falls in the list.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_voice_search_api_material = 0x7f070029;

  public static final int abc_item_background_holo_dark = 0x7f07002a;

  public static final int abc_item_background_holo_light = 0x7f07002b;

  public static final int abc_list_divider_material = 0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;

  public static final int abc_list_focused_holo = 0x7f07002e;

  public static final int abc_list_longpressed_holo = 0x7f07002f;

  public static final int abc_list_pressed_holo_dark = 0x7f070030;

  public static final int abc_list_pressed_holo_light = 0x7f070031;

  /**
   * The transition, disabled and plain list_selector names each come in a _dark and a _light form.
   * Since d sorts before l, every _dark field is one below its _light twin, as 0x7f070032 and
   * 0x7f070033 show for the transition pair. Any two names that differ only in that last word are
   * one id apart.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070035;

  public static final int abc_list_selector_holo_dark = 0x7f070036;

  public static final int abc_list_selector_holo_light = 0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;

  public static final int abc_popup_background_mtrl_mult = 0x7f070039;

  public static final int abc_ratingbar_indicator_material = 0x7f07003a;

  public static final int abc_ratingbar_material = 0x7f07003b;

  public static final int abc_ratingbar_small_material = 0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;

  public static final int abc_seekbar_thumb_material = 0x7f070042;

  public static final int abc_seekbar_tick_mark_material = 0x7f070043;

  public static final int abc_seekbar_track_material = 0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;

  public static final int abc_spinner_textfield_background_material = 0x7f070046;

  public static final int abc_star_black_48dp = 0x7f070047;

  public static final int abc_star_half_black_48dp = 0x7f070048;

  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  public static final int abc_text_cursor_material = 0x7f07004d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070050;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_search_material = 0x7f070055;

  /**
   * This is the last abc_ field, id 0x7f070056, position 78. The next field,
   * app_icon_service_core, takes 0x7f070057 with no gap, because app_ sorts after every abc_ name
   * (b comes before p).
   */
  public static final int abc_vector_test = 0x7f070056;

  /**
   * Position 79: 0x7f070008 + 79 = 0x7f070008 + 0x4f = 0x7f070057. This is the only field in the
   * class whose name starts with app_, so its id sits alone between the abc_ block and the two
   * avd_ fields that follow.
   */
  public static final int app_icon_service_core = 0x7f070057;

  /**
   * The avd_hide_password and avd_show_password pair differ only in their middle word, and their
   * ids are 0x7f070058 and 0x7f070059. Hide comes first because h sorts before s. The ids carry no
   * other link between the pair; each is simply the next free value.
   */
  public static final int avd_hide_password = 0x7f070058;

  public static final int avd_show_password = 0x7f070059;

  /**
   * These four single fields, background_widget_placeholder at 0x7f07005a through
   * big_game_button_shape at 0x7f07005d, show how order works at the start of a name. The shared
   * leading b is followed by a, g and i, and big_ precedes bigger_ (0x7f07005e) because an
   * underscore sorts before the letter g.
   */
  public static final int background_widget_placeholder = 0x7f07005a;

  public static final int bg_network_tips_notice_hos = 0x7f07005b;

  public static final int bg_shopping_item_press = 0x7f07005c;

  public static final int big_game_button_shape = 0x7f07005d;

  public static final int bigger_express_preview = 0x7f07005e;

  /**
   * These are eight fields, 0x7f07005f through 0x7f070066: four checkbox names and then four radio
   * names. Each control has two still states and two transition animations. Because whole names
   * are compared, checked precedes checked_to_unchecked, and the checkbox set ends at 0x7f070062
   * before the radio set starts at 0x7f070063.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07005f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070060;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070061;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070062;

  public static final int btn_radio_off_mtrl = 0x7f070063;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070064;

  public static final int btn_radio_on_mtrl = 0x7f070065;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070066;

  /**
   * This field has id 0x7f070067, position 95 (0x5f). It is the only cancel_ name, so nothing else
   * sits beside it. The card_layout_ block begins at the very next value.
   */
  public static final int cancel_button_bg_selector = 0x7f070067;

  /**
   * There are twelve card_layout_ fields, 0x7f070068 through 0x7f070073: four positions named
   * bottom, middle, single and top, each in a plain, _dark and _translucent form. Because the
   * suffix is appended to the base name, the three forms of one position always take three
   * consecutive ids. For example, top uses 0x7f070071, 0x7f070072 and 0x7f070073, so the dark form
   * is the base plus one and the translucent form is the base plus two.
   */
  public static final int card_layout_bottom_background = 0x7f070068;

  public static final int card_layout_bottom_background_dark = 0x7f070069;

  public static final int card_layout_bottom_background_translucent = 0x7f07006a;

  public static final int card_layout_middle_background = 0x7f07006b;

  public static final int card_layout_middle_background_dark = 0x7f07006c;

  public static final int card_layout_middle_background_translucent = 0x7f07006d;

  public static final int card_layout_single_background = 0x7f07006e;

  public static final int card_layout_single_background_dark = 0x7f07006f;

  public static final int card_layout_single_background_translucent = 0x7f070070;

  public static final int card_layout_top_background = 0x7f070071;

  public static final int card_layout_top_background_dark = 0x7f070072;

  public static final int card_layout_top_background_translucent = 0x7f070073;

  /**
   * There are four default_ fields, 0x7f070074 to 0x7f070077. default_image falls between
   * default_game_text and default_video_circle because i sorts between g and v. They are ordinary
   * neighbours with no other relation between their ids.
   */
  public static final int default_game_circle = 0x7f070074;

  public static final int default_game_text = 0x7f070075;

  public static final int default_image = 0x7f070076;

  public static final int default_video_circle = 0x7f070077;

  /**
   * There are four delivery_ fields, 0x7f070078 to 0x7f07007b. delivery_ sorts after default_
   * because the third letters are f and l. The two illustration names, bigger and normal, are
   * adjacent at 0x7f070079 and 0x7f07007a, while the two express_preview fields that use the same
   * size words lie far apart.
   */
  public static final int delivery_bg = 0x7f070078;

  public static final int delivery_illustration_bigger = 0x7f070079;

  public static final int delivery_illustration_normal = 0x7f07007a;

  public static final int delivery_logo = 0x7f07007b;

  /**
   * There are five design_ fields, 0x7f07007c through 0x7f070080. design_ic_visibility and
   * design_ic_visibility_off take 0x7f07007d and 0x7f07007e because the shorter name is a prefix
   * of the longer one. design_password_eye and design_snackbar_background follow in letter order.
   */
  public static final int design_fab_background = 0x7f07007c;

  public static final int design_ic_visibility = 0x7f07007d;

  public static final int design_ic_visibility_off = 0x7f07007e;

  public static final int design_password_eye = 0x7f07007f;

  public static final int design_snackbar_background = 0x7f070080;

  /**
   * down_page3_appicon_error and down_recall_icon_shape take 0x7f070081 and 0x7f070082, with
   * express_radius at 0x7f070083. The digit 3 inside the first name has no bearing on its id,
   * which is position 121 (0x79) added to the base.
   */
  public static final int down_page3_appicon_error = 0x7f070081;

  public static final int down_recall_icon_shape = 0x7f070082;

  public static final int express_radius = 0x7f070083;

  /**
   * There are seven game_ fields, 0x7f070084 to 0x7f07008a. game_mirror_booking and
   * game_mirror_download (0x7f070088, 0x7f070089) do not sit beside game_booking and
   * game_download. Order goes by the whole name, so booking at 0x84, button_shape at 0x85,
   * card_background at 0x86 and download at 0x87 all come before any mirror_ name.
   */
  public static final int game_booking = 0x7f070084;

  public static final int game_button_shape = 0x7f070085;

  public static final int game_card_background = 0x7f070086;

  public static final int game_download = 0x7f070087;

  public static final int game_mirror_booking = 0x7f070088;

  public static final int game_mirror_download = 0x7f070089;

  public static final int game_title_background = 0x7f07008a;

  /**
   * There are eighteen hncheckbox_ fields, 0x7f07008b to 0x7f07009c. The circle_ names with bg,
   * plain, off, small and with_bg wording come first, then one inner_circle name, then three
   * tick_inner names in dark, light and translucent order. The count is 0x9c - 0x8b + 1 = 18.
   */
  public static final int hncheckbox_circle_bg_dark = 0x7f07008b;

  public static final int hncheckbox_circle_bg_light = 0x7f07008c;

  public static final int hncheckbox_circle_bg_translucent = 0x7f07008d;

  public static final int hncheckbox_circle_dark = 0x7f07008e;

  public static final int hncheckbox_circle_dark_small = 0x7f07008f;

  public static final int hncheckbox_circle_light = 0x7f070090;

  public static final int hncheckbox_circle_light_small = 0x7f070091;

  public static final int hncheckbox_circle_off_dark = 0x7f070092;

  public static final int hncheckbox_circle_off_light = 0x7f070093;

  public static final int hncheckbox_circle_off_translucent = 0x7f070094;

  public static final int hncheckbox_circle_translucent = 0x7f070095;

  public static final int hncheckbox_circle_translucent_small = 0x7f070096;

  public static final int hncheckbox_circle_with_bg_translucent = 0x7f070097;

  public static final int hncheckbox_circle_with_bg_translucent_small = 0x7f070098;

  public static final int hncheckbox_inner_circle_off_translucent = 0x7f070099;

  public static final int hncheckbox_tick_inner_dark = 0x7f07009a;

  public static final int hncheckbox_tick_inner_light = 0x7f07009b;

  public static final int hncheckbox_tick_inner_translucent = 0x7f07009c;

  /**
   * The hwbutton_ block opens here. It has 84 fields, 0x7f07009d to 0x7f0700f0. This field is at
   * position 149 (0x95), since the 149 names before it run from abc_ through hncheckbox_. The
   * default_large_magic group that starts here has twelve members: a base, _dark, then three each
   * of disable_drawable, drawable and pressed_layer, each in plain, dark and translucent forms,
   * and last _translucent.
   */
  public static final int hwbutton_default_large_magic = 0x7f07009d;

  public static final int hwbutton_default_large_magic_dark = 0x7f07009e;

  public static final int hwbutton_default_large_magic_disable_drawable = 0x7f07009f;

  public static final int hwbutton_default_large_magic_disable_drawable_dark = 0x7f0700a0;

  public static final int hwbutton_default_large_magic_disable_drawable_translucent = 0x7f0700a1;

  public static final int hwbutton_default_large_magic_drawable = 0x7f0700a2;

  public static final int hwbutton_default_large_magic_drawable_dark = 0x7f0700a3;

  public static final int hwbutton_default_large_magic_drawable_translucent = 0x7f0700a4;

  public static final int hwbutton_default_large_magic_pressed_layer = 0x7f0700a5;

  public static final int hwbutton_default_large_magic_pressed_layer_dark = 0x7f0700a6;

  public static final int hwbutton_default_large_magic_pressed_layer_translucent = 0x7f0700a7;

  public static final int hwbutton_default_large_magic_translucent = 0x7f0700a8;

  /**
   * The default_magic group takes eighteen ids, 0x7f0700a9 to 0x7f0700ba, six more than the large
   * and small groups. The extra six are the blur names: magic_blur_dark, magic_blur_light,
   * drawable_blur, drawable_blur_dark, drawable_pressed_blur and drawable_pressed_blur_dark.
   * Because blur sorts before dark and disable, those names are mixed in among the others rather
   * than grouped at the end.
   */
  public static final int hwbutton_default_magic = 0x7f0700a9;

  public static final int hwbutton_default_magic_blur_dark = 0x7f0700aa;

  public static final int hwbutton_default_magic_blur_light = 0x7f0700ab;

  public static final int hwbutton_default_magic_dark = 0x7f0700ac;

  public static final int hwbutton_default_magic_disable_drawable = 0x7f0700ad;

  public static final int hwbutton_default_magic_disable_drawable_dark = 0x7f0700ae;

  public static final int hwbutton_default_magic_disable_drawable_translucent = 0x7f0700af;

  public static final int hwbutton_default_magic_drawable = 0x7f0700b0;

  public static final int hwbutton_default_magic_drawable_blur = 0x7f0700b1;

  public static final int hwbutton_default_magic_drawable_blur_dark = 0x7f0700b2;

  public static final int hwbutton_default_magic_drawable_dark = 0x7f0700b3;

  public static final int hwbutton_default_magic_drawable_pressed_blur = 0x7f0700b4;

  public static final int hwbutton_default_magic_drawable_pressed_blur_dark = 0x7f0700b5;

  public static final int hwbutton_default_magic_drawable_translucent = 0x7f0700b6;

  public static final int hwbutton_default_magic_pressed_layer = 0x7f0700b7;

  public static final int hwbutton_default_magic_pressed_layer_dark = 0x7f0700b8;

  public static final int hwbutton_default_magic_pressed_layer_translucent = 0x7f0700b9;

  public static final int hwbutton_default_magic_translucent = 0x7f0700ba;

  /**
   * The default_small_magic group has twelve ids, 0x7f0700bb to 0x7f0700c6, shaped like the large
   * group. Each of its members is 0x1e above the matching large member, for example
   * disable_drawable at 0x7f0700bd against 0x7f07009f. That fixed gap comes from the
   * eighteen-member default_magic group between them plus the twelve large entries: 12 + 18 = 30 =
   * 0x1e.
   */
  public static final int hwbutton_default_small_magic = 0x7f0700bb;

  public static final int hwbutton_default_small_magic_dark = 0x7f0700bc;

  public static final int hwbutton_default_small_magic_disable_drawable = 0x7f0700bd;

  public static final int hwbutton_default_small_magic_disable_drawable_dark = 0x7f0700be;

  public static final int hwbutton_default_small_magic_disable_drawable_translucent = 0x7f0700bf;

  public static final int hwbutton_default_small_magic_drawable = 0x7f0700c0;

  public static final int hwbutton_default_small_magic_drawable_dark = 0x7f0700c1;

  public static final int hwbutton_default_small_magic_drawable_translucent = 0x7f0700c2;

  public static final int hwbutton_default_small_magic_pressed_layer = 0x7f0700c3;

  public static final int hwbutton_default_small_magic_pressed_layer_dark = 0x7f0700c4;

  public static final int hwbutton_default_small_magic_pressed_layer_translucent = 0x7f0700c5;

  public static final int hwbutton_default_small_magic_translucent = 0x7f0700c6;

  /**
   * The emphasize_large_magic group has twelve ids, 0x7f0700c7 to 0x7f0700d2. Every emphasize_
   * name sorts after every default_ name, so all three emphasize groups follow all three default
   * groups, in the same large, plain, small order.
   */
  public static final int hwbutton_emphasize_large_magic = 0x7f0700c7;

  public static final int hwbutton_emphasize_large_magic_dark = 0x7f0700c8;

  public static final int hwbutton_emphasize_large_magic_disable_drawable = 0x7f0700c9;

  public static final int hwbutton_emphasize_large_magic_disable_drawable_dark = 0x7f0700ca;

  public static final int hwbutton_emphasize_large_magic_disable_drawable_translucent = 0x7f0700cb;

  public static final int hwbutton_emphasize_large_magic_drawable = 0x7f0700cc;

  public static final int hwbutton_emphasize_large_magic_drawable_dark = 0x7f0700cd;

  public static final int hwbutton_emphasize_large_magic_drawable_translucent = 0x7f0700ce;

  public static final int hwbutton_emphasize_large_magic_pressed_layer = 0x7f0700cf;

  public static final int hwbutton_emphasize_large_magic_pressed_layer_dark = 0x7f0700d0;

  public static final int hwbutton_emphasize_large_magic_pressed_layer_translucent = 0x7f0700d1;

  public static final int hwbutton_emphasize_large_magic_translucent = 0x7f0700d2;

  /**
   * The emphasize_magic group has only twelve ids, 0x7f0700d3 to 0x7f0700de, because it has no
   * blur names, unlike default_magic. As a result the plain-to-small offset here is 12, where
   * among the default groups it is 18.
   */
  public static final int hwbutton_emphasize_magic = 0x7f0700d3;

  public static final int hwbutton_emphasize_magic_dark = 0x7f0700d4;

  public static final int hwbutton_emphasize_magic_disable_drawable = 0x7f0700d5;

  public static final int hwbutton_emphasize_magic_disable_drawable_dark = 0x7f0700d6;

  public static final int hwbutton_emphasize_magic_disable_drawable_translucent = 0x7f0700d7;

  public static final int hwbutton_emphasize_magic_drawable = 0x7f0700d8;

  public static final int hwbutton_emphasize_magic_drawable_dark = 0x7f0700d9;

  public static final int hwbutton_emphasize_magic_drawable_translucent = 0x7f0700da;

  public static final int hwbutton_emphasize_magic_pressed_layer = 0x7f0700db;

  public static final int hwbutton_emphasize_magic_pressed_layer_dark = 0x7f0700dc;

  public static final int hwbutton_emphasize_magic_pressed_layer_translucent = 0x7f0700dd;

  public static final int hwbutton_emphasize_magic_translucent = 0x7f0700de;

  /**
   * The emphasize_small_magic group has twelve ids, 0x7f0700df to 0x7f0700ea. Across the hwbutton_
   * block the six size groups add up to 12 + 18 + 12 + 12 + 12 + 12 = 78 ids. The six fields after
   * this group make up the block's total of 84.
   */
  public static final int hwbutton_emphasize_small_magic = 0x7f0700df;

  public static final int hwbutton_emphasize_small_magic_dark = 0x7f0700e0;

  public static final int hwbutton_emphasize_small_magic_disable_drawable = 0x7f0700e1;

  public static final int hwbutton_emphasize_small_magic_disable_drawable_dark = 0x7f0700e2;

  public static final int hwbutton_emphasize_small_magic_disable_drawable_translucent = 0x7f0700e3;

  public static final int hwbutton_emphasize_small_magic_drawable = 0x7f0700e4;

  public static final int hwbutton_emphasize_small_magic_drawable_dark = 0x7f0700e5;

  public static final int hwbutton_emphasize_small_magic_drawable_translucent = 0x7f0700e6;

  public static final int hwbutton_emphasize_small_magic_pressed_layer = 0x7f0700e7;

  public static final int hwbutton_emphasize_small_magic_pressed_layer_dark = 0x7f0700e8;

  public static final int hwbutton_emphasize_small_magic_pressed_layer_translucent = 0x7f0700e9;

  public static final int hwbutton_emphasize_small_magic_translucent = 0x7f0700ea;

  /**
   * These are the last six hwbutton_ fields: two borderless selector names, three text_btn names
   * and transparentmagic at 0x7f0700f0. text_btn_pressed has a _dark form at 0x7f0700ef, while
   * text_btn_default appears only in its plain form at 0x7f0700ed.
   */
  public static final int hwbutton_selector_borderless_magic = 0x7f0700eb;

  public static final int hwbutton_selector_borderless_magic_dark = 0x7f0700ec;

  public static final int hwbutton_text_btn_default = 0x7f0700ed;

  public static final int hwbutton_text_btn_pressed = 0x7f0700ee;

  public static final int hwbutton_text_btn_pressed_dark = 0x7f0700ef;

  public static final int hwbutton_transparentmagic = 0x7f0700f0;

  /**
   * The hwcheckbox_ block opens here. It has 72 fields, 0x7f0700f1 to 0x7f070138. The first six
   * are off2on names in large, normal and small sizes, each followed by a _dark form. The digit 2
   * sorts before an underscore, so every off2on name comes before every off_ name.
   */
  public static final int hwcheckbox_off2on_large = 0x7f0700f1;

  public static final int hwcheckbox_off2on_large_dark = 0x7f0700f2;

  public static final int hwcheckbox_off2on_normal = 0x7f0700f3;

  public static final int hwcheckbox_off2on_normal_dark = 0x7f0700f4;

  public static final int hwcheckbox_off2on_small = 0x7f0700f5;

  public static final int hwcheckbox_off2on_small_dark = 0x7f0700f6;

  /**
   * There are twelve static off_ fields, 0x7f0700f7 to 0x7f070102, in four sets of three sizes:
   * off_dark, off_disable_dark, off_disable, then plain off. These names put dark before the size,
   * while off2on put it after. The plain and dark forms of one size are therefore nine ids apart,
   * for example off_dark_large at 0x7f0700f7 and off_large at 0x7f070100.
   */
  public static final int hwcheckbox_off_dark_large = 0x7f0700f7;

  public static final int hwcheckbox_off_dark_normal = 0x7f0700f8;

  public static final int hwcheckbox_off_dark_small = 0x7f0700f9;

  public static final int hwcheckbox_off_disable_dark_large = 0x7f0700fa;

  public static final int hwcheckbox_off_disable_dark_normal = 0x7f0700fb;

  public static final int hwcheckbox_off_disable_dark_small = 0x7f0700fc;

  public static final int hwcheckbox_off_disable_large = 0x7f0700fd;

  public static final int hwcheckbox_off_disable_normal = 0x7f0700fe;

  public static final int hwcheckbox_off_disable_small = 0x7f0700ff;

  public static final int hwcheckbox_off_large = 0x7f070100;

  public static final int hwcheckbox_off_normal = 0x7f070101;

  public static final int hwcheckbox_off_small = 0x7f070102;

  /**
   * There are six on2off fields, 0x7f070103 to 0x7f070108. Like off2on, they use the
   * size-then-dark word order, so each dark form is its base plus one. They come before every on_
   * name for the same reason: 2 sorts before an underscore.
   */
  public static final int hwcheckbox_on2off_large = 0x7f070103;

  public static final int hwcheckbox_on2off_large_dark = 0x7f070104;

  public static final int hwcheckbox_on2off_normal = 0x7f070105;

  public static final int hwcheckbox_on2off_normal_dark = 0x7f070106;

  public static final int hwcheckbox_on2off_small = 0x7f070107;

  public static final int hwcheckbox_on2off_small_dark = 0x7f070108;

  /**
   * There are twelve on_ fields, 0x7f070109 to 0x7f070114, laid out exactly like the off_ set.
   * on_dark_large at 0x7f070109 and on_large at 0x7f070112 are again nine apart. Each on_ id is
   * its off_ counterpart plus 0x12, for example 0x7f070100 + 0x12 = 0x7f070112.
   */
  public static final int hwcheckbox_on_dark_large = 0x7f070109;

  public static final int hwcheckbox_on_dark_normal = 0x7f07010a;

  public static final int hwcheckbox_on_dark_small = 0x7f07010b;

  public static final int hwcheckbox_on_disable_dark_large = 0x7f07010c;

  public static final int hwcheckbox_on_disable_dark_normal = 0x7f07010d;

  public static final int hwcheckbox_on_disable_dark_small = 0x7f07010e;

  public static final int hwcheckbox_on_disable_large = 0x7f07010f;

  public static final int hwcheckbox_on_disable_normal = 0x7f070110;

  public static final int hwcheckbox_on_disable_small = 0x7f070111;

  public static final int hwcheckbox_on_large = 0x7f070112;

  public static final int hwcheckbox_on_normal = 0x7f070113;

  public static final int hwcheckbox_on_small = 0x7f070114;

  /**
   * There are twelve selector_magic fields, 0x7f070115 to 0x7f070120, three sizes with four names
   * each. The order within a size is plain, _dark, _dark_v21, then _v21: _dark sorts before _v21
   * because d comes before v. So large_v21 at 0x7f070118 sits after large_dark_v21 at 0x7f070117.
   */
  public static final int hwcheckbox_selector_magic_large = 0x7f070115;

  public static final int hwcheckbox_selector_magic_large_dark = 0x7f070116;

  public static final int hwcheckbox_selector_magic_large_dark_v21 = 0x7f070117;

  public static final int hwcheckbox_selector_magic_large_v21 = 0x7f070118;

  public static final int hwcheckbox_selector_magic_normal = 0x7f070119;

  public static final int hwcheckbox_selector_magic_normal_dark = 0x7f07011a;

  public static final int hwcheckbox_selector_magic_normal_dark_v21 = 0x7f07011b;

  public static final int hwcheckbox_selector_magic_normal_v21 = 0x7f07011c;

  public static final int hwcheckbox_selector_magic_small = 0x7f07011d;

  public static final int hwcheckbox_selector_magic_small_dark = 0x7f07011e;

  public static final int hwcheckbox_selector_magic_small_dark_v21 = 0x7f07011f;

  public static final int hwcheckbox_selector_magic_small_v21 = 0x7f070120;

  /**
   * The last 24 hwcheckbox_ fields, 0x7f070121 to 0x7f070138, are vector_ names in four states:
   * off_disable, off, on_disable and on. Each state covers three sizes with a trailing _dark. The
   * block total is 6 + 12 + 6 + 12 + 12 + 24 = 72, which matches 0x138 - 0xf1 + 1.
   */
  public static final int hwcheckbox_vector_off_disable_large = 0x7f070121;

  public static final int hwcheckbox_vector_off_disable_large_dark = 0x7f070122;

  public static final int hwcheckbox_vector_off_disable_normal = 0x7f070123;

  public static final int hwcheckbox_vector_off_disable_normal_dark = 0x7f070124;

  public static final int hwcheckbox_vector_off_disable_small = 0x7f070125;

  public static final int hwcheckbox_vector_off_disable_small_dark = 0x7f070126;

  public static final int hwcheckbox_vector_off_large = 0x7f070127;

  public static final int hwcheckbox_vector_off_large_dark = 0x7f070128;

  public static final int hwcheckbox_vector_off_normal = 0x7f070129;

  public static final int hwcheckbox_vector_off_normal_dark = 0x7f07012a;

  public static final int hwcheckbox_vector_off_small = 0x7f07012b;

  public static final int hwcheckbox_vector_off_small_dark = 0x7f07012c;

  public static final int hwcheckbox_vector_on_disable_large = 0x7f07012d;

  public static final int hwcheckbox_vector_on_disable_large_dark = 0x7f07012e;

  public static final int hwcheckbox_vector_on_disable_normal = 0x7f07012f;

  public static final int hwcheckbox_vector_on_disable_normal_dark = 0x7f070130;

  public static final int hwcheckbox_vector_on_disable_small = 0x7f070131;

  public static final int hwcheckbox_vector_on_disable_small_dark = 0x7f070132;

  public static final int hwcheckbox_vector_on_large = 0x7f070133;

  public static final int hwcheckbox_vector_on_large_dark = 0x7f070134;

  public static final int hwcheckbox_vector_on_normal = 0x7f070135;

  public static final int hwcheckbox_vector_on_normal_dark = 0x7f070136;

  public static final int hwcheckbox_vector_on_small = 0x7f070137;

  public static final int hwcheckbox_vector_on_small_dark = 0x7f070138;

  /**
   * The two hwprogressbar_ fields, 0x7f070139 and 0x7f07013a, are the plain and _dark forms of a
   * single name, so the dark id is the plain id plus one.
   */
  public static final int hwprogressbar_horizontal_magic = 0x7f070139;

  public static final int hwprogressbar_horizontal_magic_dark = 0x7f07013a;

  /**
   * The hwsearchview_ block has 37 fields, 0x7f07013b to 0x7f07015f. It mixes pressed states,
   * ic_public_ icons, search backgrounds, selectors and cursors. Not every icon name has all three
   * of dark, translucent and plain forms; for example ic_public_hivoice at 0x7f07013d appears only
   * once.
   */
  public static final int hwsearchview_cancel_pressed = 0x7f07013b;

  public static final int hwsearchview_cancel_pressed_dark = 0x7f07013c;

  public static final int hwsearchview_ic_hivoice = 0x7f07013d;

  public static final int hwsearchview_ic_public_back = 0x7f07013e;

  public static final int hwsearchview_ic_public_back_dark = 0x7f07013f;

  public static final int hwsearchview_ic_public_cancel = 0x7f070140;

  public static final int hwsearchview_ic_public_cancel_dark = 0x7f070141;

  public static final int hwsearchview_ic_public_cancel_translucent = 0x7f070142;

  public static final int hwsearchview_ic_public_input_code = 0x7f070143;

  public static final int hwsearchview_ic_public_input_code_translucent = 0x7f070144;

  public static final int hwsearchview_ic_public_input_search = 0x7f070145;

  public static final int hwsearchview_ic_public_input_search_dark = 0x7f070146;

  public static final int hwsearchview_ic_public_input_search_translucent = 0x7f070147;

  public static final int hwsearchview_ic_public_scan = 0x7f070148;

  public static final int hwsearchview_ic_public_search = 0x7f070149;

  public static final int hwsearchview_ic_public_voice = 0x7f07014a;

  public static final int hwsearchview_ic_public_voice_dark = 0x7f07014b;

  /**
   * There are six search_bg fields, 0x7f07014c to 0x7f070151. The actived forms come before _dark
   * because a sorts before d, which puts the plain _dark at 0x7f070150, four ids above the base,
   * rather than at base plus one.
   */
  public static final int hwsearchview_search_bg = 0x7f07014c;

  public static final int hwsearchview_search_bg_actived = 0x7f07014d;

  public static final int hwsearchview_search_bg_actived_dark = 0x7f07014e;

  public static final int hwsearchview_search_bg_actived_translucent = 0x7f07014f;

  public static final int hwsearchview_search_bg_dark = 0x7f070150;

  public static final int hwsearchview_search_bg_translucent = 0x7f070151;

  /**
   * The selector_ names, 0x7f070152 to 0x7f07015d, follow the plain background and icon names
   * because s sorts after i. The text_search_cursor pair closes the block at 0x7f07015e and
   * 0x7f07015f.
   */
  public static final int hwsearchview_selector_button_clicked = 0x7f070152;

  public static final int hwsearchview_selector_cancel_bg = 0x7f070153;

  public static final int hwsearchview_selector_cancel_bg_dark = 0x7f070154;

  public static final int hwsearchview_selector_ic_public_back = 0x7f070155;

  public static final int hwsearchview_selector_ic_public_back_dark = 0x7f070156;

  public static final int hwsearchview_selector_ic_public_input_search = 0x7f070157;

  public static final int hwsearchview_selector_ic_public_input_search_dark = 0x7f070158;

  public static final int hwsearchview_selector_ic_public_input_search_translucent = 0x7f070159;

  public static final int hwsearchview_selector_ic_public_search = 0x7f07015a;

  public static final int hwsearchview_selector_search_bg = 0x7f07015b;

  public static final int hwsearchview_selector_search_bg_dark = 0x7f07015c;

  public static final int hwsearchview_selector_search_bg_translucent = 0x7f07015d;

  public static final int hwsearchview_text_search_cursor_magic = 0x7f07015e;

  public static final int hwsearchview_text_search_cursor_magic_dark = 0x7f07015f;

  /**
   * The hwspinner_ block has 50 fields, 0x7f070160 to 0x7f070191. It opens with default and
   * disabled, each in plain and _dark form, followed by one divider name at 0x7f070164.
   */
  public static final int hwspinner_default_magic = 0x7f070160;

  public static final int hwspinner_default_magic_dark = 0x7f070161;

  public static final int hwspinner_disabled_magic = 0x7f070162;

  public static final int hwspinner_disabled_magic_dark = 0x7f070163;

  public static final int hwspinner_divider_horizontal_gray_magic = 0x7f070164;

  /**
   * There are 24 list_selector_background_ fields, 0x7f070165 to 0x7f07017c, grouped by disabled,
   * focused, longpress, pressed and transition. Only some of these carry a _dark form, so the
   * groups are uneven in size. Five shorter list_selector_ names follow at 0x7f07017d to
   * 0x7f070181, because the word background sorts before bottom.
   */
  public static final int hwspinner_list_selector_background_disabled_magic = 0x7f070165;

  public static final int hwspinner_list_selector_background_focused_bottom_magic = 0x7f070166;

  public static final int hwspinner_list_selector_background_focused_bottom_magic_dark = 0x7f070167;

  public static final int hwspinner_list_selector_background_focused_middle_magic = 0x7f070168;

  public static final int hwspinner_list_selector_background_focused_middle_magic_dark = 0x7f070169;

  public static final int hwspinner_list_selector_background_focused_single_magic = 0x7f07016a;

  public static final int hwspinner_list_selector_background_focused_single_magic_dark = 0x7f07016b;

  public static final int hwspinner_list_selector_background_focused_top_magic = 0x7f07016c;

  public static final int hwspinner_list_selector_background_focused_top_magic_dark = 0x7f07016d;

  public static final int hwspinner_list_selector_background_longpress_bottom_magic = 0x7f07016e;

  public static final int hwspinner_list_selector_background_longpress_magic = 0x7f07016f;

  public static final int hwspinner_list_selector_background_longpress_magic_dark = 0x7f070170;

  public static final int hwspinner_list_selector_background_longpress_single_magic = 0x7f070171;

  public static final int hwspinner_list_selector_background_longpress_top_magic = 0x7f070172;

  public static final int hwspinner_list_selector_background_pressed_bottom_magic = 0x7f070173;

  public static final int hwspinner_list_selector_background_pressed_magic = 0x7f070174;

  public static final int hwspinner_list_selector_background_pressed_magic_dark = 0x7f070175;

  public static final int hwspinner_list_selector_background_pressed_single_magic = 0x7f070176;

  public static final int hwspinner_list_selector_background_pressed_top_magic = 0x7f070177;

  public static final int hwspinner_list_selector_background_transition_bottom_magic = 0x7f070178;

  public static final int hwspinner_list_selector_background_transition_magic = 0x7f070179;

  public static final int hwspinner_list_selector_background_transition_magic_dark = 0x7f07017a;

  public static final int hwspinner_list_selector_background_transition_single_magic = 0x7f07017b;

  public static final int hwspinner_list_selector_background_transition_top_magic = 0x7f07017c;

  public static final int hwspinner_list_selector_bottom_magic = 0x7f07017d;

  public static final int hwspinner_list_selector_magic = 0x7f07017e;

  public static final int hwspinner_list_selector_magic_dark = 0x7f07017f;

  public static final int hwspinner_list_selector_single_magic = 0x7f070180;

  public static final int hwspinner_list_selector_top_magic = 0x7f070181;

  /**
   * The remaining hwspinner_ fields are four menu names, three selector_background names, one
   * shadow and eight triangle names. The triangle set covers bg and round, each in plain, _dark,
   * _disabled and _disabled_dark forms, at 0x7f07018a through 0x7f070191.
   */
  public static final int hwspinner_menu = 0x7f070182;

  public static final int hwspinner_menu_bg = 0x7f070183;

  public static final int hwspinner_menu_bg_dark = 0x7f070184;

  public static final int hwspinner_menu_dark = 0x7f070185;

  public static final int hwspinner_selector_background_magic = 0x7f070186;

  public static final int hwspinner_selector_background_magic_dark = 0x7f070187;

  public static final int hwspinner_selector_background_magic_translucent = 0x7f070188;

  public static final int hwspinner_shadow = 0x7f070189;

  public static final int hwspinner_triangle_bg = 0x7f07018a;

  public static final int hwspinner_triangle_bg_dark = 0x7f07018b;

  public static final int hwspinner_triangle_bg_disabled = 0x7f07018c;

  public static final int hwspinner_triangle_bg_disabled_dark = 0x7f07018d;

  public static final int hwspinner_triangle_round = 0x7f07018e;

  public static final int hwspinner_triangle_round_dark = 0x7f07018f;

  public static final int hwspinner_triangle_round_disabled = 0x7f070190;

  public static final int hwspinner_triangle_round_disabled_dark = 0x7f070191;

  /**
   * The hwswitch_ block has 26 fields, 0x7f070192 to 0x7f0701ab. The name
   * hwswitch_cheked_disable_magic_dark (0x7f070196) sorts after hwswitch_checked_disabled_magic
   * (0x7f070195) because chec precedes chek. Each name reaches only its own id, so one spelling
   * cannot be swapped for the other.
   */
  public static final int hwswitch_checked_bg = 0x7f070192;

  public static final int hwswitch_checked_bg_dark = 0x7f070193;

  public static final int hwswitch_checked_bg_translucent = 0x7f070194;

  public static final int hwswitch_checked_disabled_magic = 0x7f070195;

  public static final int hwswitch_cheked_disable_magic_dark = 0x7f070196;

  public static final int hwswitch_cheked_disable_magic_translucent = 0x7f070197;

  public static final int hwswitch_selector_inner_magic = 0x7f070198;

  public static final int hwswitch_selector_inner_magic_dark = 0x7f070199;

  public static final int hwswitch_selector_inner_magic_translucent = 0x7f07019a;

  public static final int hwswitch_selector_track_magic = 0x7f07019b;

  public static final int hwswitch_selector_track_magic_dark = 0x7f07019c;

  public static final int hwswitch_selector_track_magic_translucent = 0x7f07019d;

  /**
   * There are eight thumb names, 0x7f07019e to 0x7f0701a5. thumb_off_disable_translucent and
   * thumb_off_translucent fall between the disable names and thumb_translucent, following letter
   * order. The unchecked_ set of six at 0x7f0701a6 to 0x7f0701ab closes the block.
   */
  public static final int hwswitch_thumb = 0x7f07019e;

  public static final int hwswitch_thumb_dark = 0x7f07019f;

  public static final int hwswitch_thumb_disable_dark = 0x7f0701a0;

  public static final int hwswitch_thumb_disable_magic = 0x7f0701a1;

  public static final int hwswitch_thumb_disable_translucent = 0x7f0701a2;

  public static final int hwswitch_thumb_off_disable_translucent = 0x7f0701a3;

  public static final int hwswitch_thumb_off_translucent = 0x7f0701a4;

  public static final int hwswitch_thumb_translucent = 0x7f0701a5;

  public static final int hwswitch_unchecked_bg = 0x7f0701a6;

  public static final int hwswitch_unchecked_bg_dark = 0x7f0701a7;

  public static final int hwswitch_unchecked_bg_translucent = 0x7f0701a8;

  public static final int hwswitch_unchecked_disable_magic = 0x7f0701a9;

  public static final int hwswitch_unchecked_disable_magic_dark = 0x7f0701aa;

  public static final int hwswitch_unchecked_disable_magic_translucent = 0x7f0701ab;

  /**
   * There are 26 ic_ fields, 0x7f0701ac to 0x7f0701c5, covering clock, video, game, chip and
   * status icons. ic_m3_ and ic_mtrl_ names sit here, far from the m3_ and mtrl_ blocks near the
   * end, because each id follows the whole name, which here starts with ic_.
   */
  public static final int ic_clock_black_24dp = 0x7f0701ac;

  public static final int ic_daily_video_refresh_loading = 0x7f0701ad;

  public static final int ic_daily_video_toolbar_refresh_filled = 0x7f0701ae;

  public static final int ic_empty_data_hos = 0x7f0701af;

  public static final int ic_game_exception = 0x7f0701b0;

  public static final int ic_keyboard_black_24dp = 0x7f0701b1;

  public static final int ic_launcher = 0x7f0701b2;

  public static final int ic_logo_delivery_filled = 0x7f0701b3;

  public static final int ic_m3_chip_check = 0x7f0701b4;

  public static final int ic_m3_chip_checked_circle = 0x7f0701b5;

  public static final int ic_m3_chip_close = 0x7f0701b6;

  public static final int ic_mtrl_checked_circle = 0x7f0701b7;

  public static final int ic_mtrl_chip_checked_black = 0x7f0701b8;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0701b9;

  public static final int ic_mtrl_chip_close_circle = 0x7f0701ba;

  public static final int ic_next_step_filled = 0x7f0701bb;

  public static final int ic_rc_privacy = 0x7f0701bc;

  public static final int ic_right_grey_hos = 0x7f0701bd;

  public static final int ic_search_no_newtwork = 0x7f0701be;

  public static final int ic_search_request_failed = 0x7f0701bf;

  public static final int ic_tips_hos = 0x7f0701c0;

  public static final int ic_try_game = 0x7f0701c1;

  public static final int ic_video_default = 0x7f0701c2;

  public static final int ic_video_exception_no_content = 0x7f0701c3;

  public static final int ic_video_exception_no_net = 0x7f0701c4;

  public static final int ic_wlan_hos = 0x7f0701c5;

  /**
   * There are seven icon_ fields, 0x7f0701c6 to 0x7f0701cc. They come after every ic_ name because
   * the underscore (0x5f) sorts before the letter o (0x6f). For example, ic_wlan_hos at 0x7f0701c5
   * is immediately followed by icon_browser at 0x7f0701c6.
   */
  public static final int icon_browser = 0x7f0701c6;

  public static final int icon_game = 0x7f0701c7;

  public static final int icon_hot = 0x7f0701c8;

  public static final int icon_read = 0x7f0701c9;

  public static final int icon_rotate_orange = 0x7f0701ca;

  public static final int icon_rotate_white = 0x7f0701cb;

  public static final int icon_search = 0x7f0701cc;

  /**
   * There are six icsc_ fields, 0x7f0701cd to 0x7f0701d2. Five of them carry a shopping_ prefix
   * after icsc_, and icsc_search stands first because se sorts before sh.
   */
  public static final int icsc_search = 0x7f0701cd;

  public static final int icsc_shopping_hot = 0x7f0701ce;

  public static final int icsc_shopping_icon_placeholder = 0x7f0701cf;

  public static final int icsc_shopping_new = 0x7f0701d0;

  public static final int icsc_shopping_next_step_filled = 0x7f0701d1;

  public static final int icsc_shopping_title = 0x7f0701d2;

  /**
   * The icsvg_ block has 590 fields, 0x7f0701d3 to 0x7f070420, a little over half of the class's
   * 1147 constants. It opens with three delete_filled_ names, background, body and head, before
   * the public_ names, because d sorts before p.
   */
  public static final int icsvg_delete_filled_background = 0x7f0701d3;

  public static final int icsvg_delete_filled_body = 0x7f0701d4;

  public static final int icsvg_delete_filled_head = 0x7f0701d5;

  /**
   * Most icsvg_public_ names come in four forms placed in this order: bare, _bold, _filled,
   * _regular. Here 4g takes 0x7f0701d6 to 0x7f0701d9. Where a _doublelayer_filled form exists it
   * falls between _bold and _filled, as for about at 0x7f0701dc. Some names have only one or two
   * forms, so counting four per name does not find a given id.
   */
  public static final int icsvg_public_4g = 0x7f0701d6;

  public static final int icsvg_public_4g_bold = 0x7f0701d7;

  public static final int icsvg_public_4g_filled = 0x7f0701d8;

  public static final int icsvg_public_4g_regular = 0x7f0701d9;

  public static final int icsvg_public_about = 0x7f0701da;

  public static final int icsvg_public_about_bold = 0x7f0701db;

  public static final int icsvg_public_about_doublelayer_filled = 0x7f0701dc;

  public static final int icsvg_public_about_filled = 0x7f0701dd;

  public static final int icsvg_public_about_regular = 0x7f0701de;

  public static final int icsvg_public_add = 0x7f0701df;

  public static final int icsvg_public_add_bold = 0x7f0701e0;

  public static final int icsvg_public_add_filled = 0x7f0701e1;

  public static final int icsvg_public_add_norm = 0x7f0701e2;

  public static final int icsvg_public_add_norm_bold = 0x7f0701e3;

  public static final int icsvg_public_add_norm_doublelayer_filled = 0x7f0701e4;

  public static final int icsvg_public_add_norm_filled = 0x7f0701e5;

  public static final int icsvg_public_add_norm_regular = 0x7f0701e6;

  public static final int icsvg_public_add_regular = 0x7f0701e7;

  public static final int icsvg_public_allergies = 0x7f0701e8;

  public static final int icsvg_public_allergies_bold = 0x7f0701e9;

  public static final int icsvg_public_allergies_filled = 0x7f0701ea;

  public static final int icsvg_public_allergies_regular = 0x7f0701eb;

  public static final int icsvg_public_app = 0x7f0701ec;

  public static final int icsvg_public_app_bold = 0x7f0701ed;

  public static final int icsvg_public_app_filled = 0x7f0701ee;

  public static final int icsvg_public_app_regular = 0x7f0701ef;

  public static final int icsvg_public_appstore = 0x7f0701f0;

  public static final int icsvg_public_appstore_bold = 0x7f0701f1;

  public static final int icsvg_public_appstore_filled = 0x7f0701f2;

  public static final int icsvg_public_appstore_regular = 0x7f0701f3;

  /**
   * Digits sort before the underscore, so arrowdown12, arrowdown12_bold and arrowdown12_regular
   * (0x7f0701f5 to 0x7f0701f7) sit between arrowdown (0x7f0701f4) and arrowdown_bold (0x7f0701f8).
   * The 12-size set has no _filled form; the separate name arrowdown_filled12 holds 0x7f0701fa
   * instead. The arrowup, next and previous families repeat this layout.
   */
  public static final int icsvg_public_arrowdown = 0x7f0701f4;

  public static final int icsvg_public_arrowdown12 = 0x7f0701f5;

  public static final int icsvg_public_arrowdown12_bold = 0x7f0701f6;

  public static final int icsvg_public_arrowdown12_regular = 0x7f0701f7;

  public static final int icsvg_public_arrowdown_bold = 0x7f0701f8;

  public static final int icsvg_public_arrowdown_filled = 0x7f0701f9;

  public static final int icsvg_public_arrowdown_filled12 = 0x7f0701fa;

  public static final int icsvg_public_arrowdown_regular = 0x7f0701fb;

  public static final int icsvg_public_arrowup = 0x7f0701fc;

  public static final int icsvg_public_arrowup12 = 0x7f0701fd;

  public static final int icsvg_public_arrowup12_bold = 0x7f0701fe;

  public static final int icsvg_public_arrowup12_regular = 0x7f0701ff;

  public static final int icsvg_public_arrowup_bold = 0x7f070200;

  public static final int icsvg_public_arrowup_filled = 0x7f070201;

  public static final int icsvg_public_arrowup_filled12 = 0x7f070202;

  public static final int icsvg_public_arrowup_regular = 0x7f070203;

  public static final int icsvg_public_autorotate = 0x7f070204;

  public static final int icsvg_public_autorotate_bold = 0x7f070205;

  public static final int icsvg_public_autorotate_filled = 0x7f070206;

  /**
   * The autorotate_on names land between autorotate_filled at 0x7f070206 and autorotate_regular at
   * 0x7f07020b because _on sorts before _regular. This puts five ids between the _filled and
   * _regular forms of the base name, where the usual gap is one.
   */
  public static final int icsvg_public_autorotate_on = 0x7f070207;

  public static final int icsvg_public_autorotate_on_bold = 0x7f070208;

  public static final int icsvg_public_autorotate_on_filled = 0x7f070209;

  public static final int icsvg_public_autorotate_on_regular = 0x7f07020a;

  public static final int icsvg_public_autorotate_regular = 0x7f07020b;

  public static final int icsvg_public_avaliable_time = 0x7f07020c;

  public static final int icsvg_public_avaliable_time_bold = 0x7f07020d;

  public static final int icsvg_public_avaliable_time_filled = 0x7f07020e;

  public static final int icsvg_public_avaliable_time_regular = 0x7f07020f;

  public static final int icsvg_public_back = 0x7f070210;

  public static final int icsvg_public_back_bold = 0x7f070211;

  public static final int icsvg_public_back_filled = 0x7f070212;

  public static final int icsvg_public_back_regular = 0x7f070213;

  public static final int icsvg_public_battery = 0x7f070214;

  public static final int icsvg_public_battery_bold = 0x7f070215;

  public static final int icsvg_public_battery_filled = 0x7f070216;

  public static final int icsvg_public_battery_regular = 0x7f070217;

  public static final int icsvg_public_bind_mobilephonenumber = 0x7f070218;

  public static final int icsvg_public_bind_mobilephonenumber_bold = 0x7f070219;

  public static final int icsvg_public_bind_mobilephonenumber_filled = 0x7f07021a;

  public static final int icsvg_public_bind_mobilephonenumber_regular = 0x7f07021b;

  public static final int icsvg_public_bluetooth = 0x7f07021c;

  public static final int icsvg_public_bluetooth_bold = 0x7f07021d;

  public static final int icsvg_public_bluetooth_filled = 0x7f07021e;

  public static final int icsvg_public_bluetooth_off = 0x7f07021f;

  public static final int icsvg_public_bluetooth_off_bold = 0x7f070220;

  public static final int icsvg_public_bluetooth_off_filled = 0x7f070221;

  public static final int icsvg_public_bluetooth_off_regular = 0x7f070222;

  public static final int icsvg_public_bluetooth_regular = 0x7f070223;

  public static final int icsvg_public_brightness = 0x7f070224;

  public static final int icsvg_public_brightness_bold = 0x7f070225;

  public static final int icsvg_public_brightness_filled = 0x7f070226;

  /**
   * brightness_medium_filled and brightness_min_filled (0x7f070227, 0x7f070228) have no bold or
   * regular forms. They still fall inside the brightness family, pushing brightness_regular to
   * 0x7f070229.
   */
  public static final int icsvg_public_brightness_medium_filled = 0x7f070227;

  public static final int icsvg_public_brightness_min_filled = 0x7f070228;

  public static final int icsvg_public_brightness_regular = 0x7f070229;

  public static final int icsvg_public_calories = 0x7f07022a;

  public static final int icsvg_public_calories_bold = 0x7f07022b;

  public static final int icsvg_public_calories_filled = 0x7f07022c;

  public static final int icsvg_public_calories_regular = 0x7f07022d;

  public static final int icsvg_public_cancel = 0x7f07022e;

  public static final int icsvg_public_cancel_bold = 0x7f07022f;

  public static final int icsvg_public_cancel_filled = 0x7f070230;

  public static final int icsvg_public_cancel_regular = 0x7f070231;

  public static final int icsvg_public_charge = 0x7f070232;

  public static final int icsvg_public_charge_bold = 0x7f070233;

  public static final int icsvg_public_charge_filled = 0x7f070234;

  public static final int icsvg_public_charge_regular = 0x7f070235;

  public static final int icsvg_public_checkbox_doublelayer_filled = 0x7f070236;

  public static final int icsvg_public_clean = 0x7f070237;

  public static final int icsvg_public_clean_bold = 0x7f070238;

  public static final int icsvg_public_clean_filled = 0x7f070239;

  public static final int icsvg_public_clean_regular = 0x7f07023a;

  public static final int icsvg_public_close = 0x7f07023b;

  public static final int icsvg_public_close_bold = 0x7f07023c;

  public static final int icsvg_public_close_doublelayer_filled = 0x7f07023d;

  public static final int icsvg_public_close_filled = 0x7f07023e;

  public static final int icsvg_public_close_regular = 0x7f07023f;

  /**
   * icsvg_public_comfirm (0x7f070240 to 0x7f070243) and icsvg_public_confirm (0x7f070244,
   * 0x7f070245) are separate fields with separate ids. The first has four forms and the second has
   * two, so references written with one spelling reach different drawables than the other.
   */
  public static final int icsvg_public_comfirm = 0x7f070240;

  public static final int icsvg_public_comfirm_bold = 0x7f070241;

  public static final int icsvg_public_comfirm_filled = 0x7f070242;

  public static final int icsvg_public_comfirm_regular = 0x7f070243;

  public static final int icsvg_public_confirm = 0x7f070244;

  public static final int icsvg_public_confirm_filled = 0x7f070245;

  public static final int icsvg_public_connection = 0x7f070246;

  public static final int icsvg_public_connection_bold = 0x7f070247;

  public static final int icsvg_public_connection_filled = 0x7f070248;

  public static final int icsvg_public_connection_regular = 0x7f070249;

  public static final int icsvg_public_defraudcall_doublelayer_filled = 0x7f07024a;

  public static final int icsvg_public_delete = 0x7f07024b;

  public static final int icsvg_public_delete_bold = 0x7f07024c;

  public static final int icsvg_public_delete_filled = 0x7f07024d;

  public static final int icsvg_public_delete_regular = 0x7f07024e;

  public static final int icsvg_public_deletevoice = 0x7f07024f;

  public static final int icsvg_public_deletevoice_bold = 0x7f070250;

  public static final int icsvg_public_deletevoice_filled = 0x7f070251;

  public static final int icsvg_public_deletevoice_regular = 0x7f070252;

  public static final int icsvg_public_device_phone = 0x7f070253;

  public static final int icsvg_public_device_phone_filled = 0x7f070254;

  public static final int icsvg_public_donot_disturb = 0x7f070255;

  public static final int icsvg_public_donot_disturb_bold = 0x7f070256;

  public static final int icsvg_public_donot_disturb_filled = 0x7f070257;

  public static final int icsvg_public_donot_disturb_regular = 0x7f070258;

  public static final int icsvg_public_double_arrows = 0x7f070259;

  public static final int icsvg_public_double_arrows_bold = 0x7f07025a;

  public static final int icsvg_public_double_arrows_filled = 0x7f07025b;

  public static final int icsvg_public_double_arrows_regular = 0x7f07025c;

  public static final int icsvg_public_download = 0x7f07025d;

  public static final int icsvg_public_download_bold = 0x7f07025e;

  public static final int icsvg_public_download_filled = 0x7f07025f;

  public static final int icsvg_public_download_highlight_filled = 0x7f070260;

  public static final int icsvg_public_download_regular = 0x7f070261;

  public static final int icsvg_public_dryeye_protect = 0x7f070262;

  public static final int icsvg_public_dryeye_protect_bold = 0x7f070263;

  public static final int icsvg_public_dryeye_protect_filled = 0x7f070264;

  public static final int icsvg_public_dryeye_protect_regular = 0x7f070265;

  public static final int icsvg_public_edit_fullscreen = 0x7f070266;

  public static final int icsvg_public_edit_fullscreen_bold = 0x7f070267;

  public static final int icsvg_public_edit_fullscreen_filled = 0x7f070268;

  public static final int icsvg_public_edit_fullscreen_regular = 0x7f070269;

  public static final int icsvg_public_fast = 0x7f07026a;

  public static final int icsvg_public_fast_bold = 0x7f07026b;

  public static final int icsvg_public_fast_filled = 0x7f07026c;

  public static final int icsvg_public_fast_regular = 0x7f07026d;

  public static final int icsvg_public_flashlight = 0x7f07026e;

  public static final int icsvg_public_flashlight_bold = 0x7f07026f;

  public static final int icsvg_public_flashlight_filled = 0x7f070270;

  public static final int icsvg_public_flashlight_on = 0x7f070271;

  public static final int icsvg_public_flashlight_on_bold = 0x7f070272;

  public static final int icsvg_public_flashlight_on_filled = 0x7f070273;

  public static final int icsvg_public_flashlight_on_regular = 0x7f070274;

  public static final int icsvg_public_flashlight_regular = 0x7f070275;

  public static final int icsvg_public_flightmode_filled = 0x7f070276;

  public static final int icsvg_public_fullscreen = 0x7f070277;

  public static final int icsvg_public_fullscreen_bold = 0x7f070278;

  public static final int icsvg_public_fullscreen_filled = 0x7f070279;

  public static final int icsvg_public_fullscreen_regular = 0x7f07027a;

  public static final int icsvg_public_fullscreen_right = 0x7f07027b;

  public static final int icsvg_public_fullscreen_right_bold = 0x7f07027c;

  public static final int icsvg_public_fullscreen_right_filled = 0x7f07027d;

  public static final int icsvg_public_fullscreen_right_regular = 0x7f07027e;

  public static final int icsvg_public_healthy_use_filled = 0x7f07027f;

  public static final int icsvg_public_help = 0x7f070280;

  public static final int icsvg_public_help_bold = 0x7f070281;

  public static final int icsvg_public_help_doublelayer_filled = 0x7f070282;

  public static final int icsvg_public_help_filled = 0x7f070283;

  public static final int icsvg_public_help_regular = 0x7f070284;

  public static final int icsvg_public_highlight = 0x7f070285;

  public static final int icsvg_public_highlight_bold = 0x7f070286;

  public static final int icsvg_public_highlight_filled = 0x7f070287;

  public static final int icsvg_public_highlight_regular = 0x7f070288;

  public static final int icsvg_public_history = 0x7f070289;

  public static final int icsvg_public_history_bold = 0x7f07028a;

  public static final int icsvg_public_history_filled = 0x7f07028b;

  public static final int icsvg_public_history_regular = 0x7f07028c;

  /**
   * This is the only name in the class that ends in _demibold. It is a single id, 0x7f07028d, with
   * no bold, filled or regular forms beside it, between the history family and the home family.
   */
  public static final int icsvg_public_hneditor_remove_demibold = 0x7f07028d;

  public static final int icsvg_public_home = 0x7f07028e;

  public static final int icsvg_public_home_bold = 0x7f07028f;

  public static final int icsvg_public_home_filled = 0x7f070290;

  public static final int icsvg_public_home_regular = 0x7f070291;

  public static final int icsvg_public_honorshare = 0x7f070292;

  public static final int icsvg_public_honorshare_bold = 0x7f070293;

  public static final int icsvg_public_honorshare_filled = 0x7f070294;

  public static final int icsvg_public_honorshare_regular = 0x7f070295;

  public static final int icsvg_public_hotspot = 0x7f070296;

  public static final int icsvg_public_hotspot_bold = 0x7f070297;

  public static final int icsvg_public_hotspot_filled = 0x7f070298;

  public static final int icsvg_public_hotspot_regular = 0x7f070299;

  public static final int icsvg_public_interface_av_filled = 0x7f07029a;

  public static final int icsvg_public_io = 0x7f07029b;

  public static final int icsvg_public_io_bold = 0x7f07029c;

  public static final int icsvg_public_io_filled = 0x7f07029d;

  public static final int icsvg_public_io_regular = 0x7f07029e;

  public static final int icsvg_public_list_cycle = 0x7f07029f;

  public static final int icsvg_public_list_cycle_bold = 0x7f0702a0;

  public static final int icsvg_public_list_cycle_filled = 0x7f0702a1;

  public static final int icsvg_public_list_cycle_regular = 0x7f0702a2;

  public static final int icsvg_public_low_volume = 0x7f0702a3;

  public static final int icsvg_public_low_volume_bold = 0x7f0702a4;

  public static final int icsvg_public_low_volume_filled = 0x7f0702a5;

  public static final int icsvg_public_low_volume_regular = 0x7f0702a6;

  public static final int icsvg_public_lte = 0x7f0702a7;

  public static final int icsvg_public_lte_bold = 0x7f0702a8;

  public static final int icsvg_public_lte_filled = 0x7f0702a9;

  public static final int icsvg_public_lte_regular = 0x7f0702aa;

  public static final int icsvg_public_mobile_data = 0x7f0702ab;

  public static final int icsvg_public_mobile_data_bold = 0x7f0702ac;

  public static final int icsvg_public_mobile_data_filled = 0x7f0702ad;

  public static final int icsvg_public_mobile_data_regular = 0x7f0702ae;

  public static final int icsvg_public_mobiledataz = 0x7f0702af;

  public static final int icsvg_public_mobiledataz_bold = 0x7f0702b0;

  public static final int icsvg_public_mobiledataz_filled = 0x7f0702b1;

  public static final int icsvg_public_mobiledataz_regular = 0x7f0702b2;

  public static final int icsvg_public_more12 = 0x7f0702b3;

  public static final int icsvg_public_more12_bold = 0x7f0702b4;

  public static final int icsvg_public_more12_filled = 0x7f0702b5;

  public static final int icsvg_public_more12_regular = 0x7f0702b6;

  public static final int icsvg_public_more24 = 0x7f0702b7;

  public static final int icsvg_public_more24_bold = 0x7f0702b8;

  public static final int icsvg_public_more24_filled = 0x7f0702b9;

  public static final int icsvg_public_more24_regular = 0x7f0702ba;

  public static final int icsvg_public_more_width = 0x7f0702bb;

  public static final int icsvg_public_more_width_bold = 0x7f0702bc;

  public static final int icsvg_public_more_width_filled = 0x7f0702bd;

  public static final int icsvg_public_more_width_regular = 0x7f0702be;

  public static final int icsvg_public_music = 0x7f0702bf;

  public static final int icsvg_public_music_bold = 0x7f0702c0;

  public static final int icsvg_public_music_filled = 0x7f0702c1;

  public static final int icsvg_public_music_off = 0x7f0702c2;

  public static final int icsvg_public_music_off_bold = 0x7f0702c3;

  public static final int icsvg_public_music_off_filled = 0x7f0702c4;

  public static final int icsvg_public_music_off_regular = 0x7f0702c5;

  public static final int icsvg_public_music_regular = 0x7f0702c6;

  public static final int icsvg_public_mute = 0x7f0702c7;

  public static final int icsvg_public_mute_bold = 0x7f0702c8;

  public static final int icsvg_public_mute_filled = 0x7f0702c9;

  public static final int icsvg_public_mute_off = 0x7f0702ca;

  public static final int icsvg_public_mute_off_bold = 0x7f0702cb;

  public static final int icsvg_public_mute_off_filled = 0x7f0702cc;

  public static final int icsvg_public_mute_off_regular = 0x7f0702cd;

  public static final int icsvg_public_mute_regular = 0x7f0702ce;

  public static final int icsvg_public_mv = 0x7f0702cf;

  public static final int icsvg_public_mv_bold = 0x7f0702d0;

  public static final int icsvg_public_mv_filled = 0x7f0702d1;

  public static final int icsvg_public_mv_regular = 0x7f0702d2;

  public static final int icsvg_public_myopia_protect = 0x7f0702d3;

  public static final int icsvg_public_myopia_protect_bold = 0x7f0702d4;

  public static final int icsvg_public_myopia_protect_filled = 0x7f0702d5;

  public static final int icsvg_public_myopia_protect_regular = 0x7f0702d6;

  public static final int icsvg_public_natural_color = 0x7f0702d7;

  public static final int icsvg_public_natural_color_bold = 0x7f0702d8;

  public static final int icsvg_public_natural_color_filled = 0x7f0702d9;

  public static final int icsvg_public_natural_color_regular = 0x7f0702da;

  /**
   * The next family has the same split as arrowdown: next at 0x7f0702db, then three next12 names,
   * then next_bold, next_filled, next_filled12 and next_regular through 0x7f0702e2. That is eight
   * ids across two sizes.
   */
  public static final int icsvg_public_next = 0x7f0702db;

  public static final int icsvg_public_next12 = 0x7f0702dc;

  public static final int icsvg_public_next12_bold = 0x7f0702dd;

  public static final int icsvg_public_next12_regular = 0x7f0702de;

  public static final int icsvg_public_next_bold = 0x7f0702df;

  public static final int icsvg_public_next_filled = 0x7f0702e0;

  public static final int icsvg_public_next_filled12 = 0x7f0702e1;

  public static final int icsvg_public_next_regular = 0x7f0702e2;

  public static final int icsvg_public_notification = 0x7f0702e3;

  public static final int icsvg_public_notification_bold = 0x7f0702e4;

  public static final int icsvg_public_notification_filled = 0x7f0702e5;

  public static final int icsvg_public_notification_flightmode_filled = 0x7f0702e6;

  public static final int icsvg_public_notification_regular = 0x7f0702e7;

  public static final int icsvg_public_object_temp = 0x7f0702e8;

  public static final int icsvg_public_object_temp_bold = 0x7f0702e9;

  public static final int icsvg_public_object_temp_filled = 0x7f0702ea;

  public static final int icsvg_public_object_temp_regular = 0x7f0702eb;

  public static final int icsvg_public_office = 0x7f0702ec;

  public static final int icsvg_public_office_bold = 0x7f0702ed;

  public static final int icsvg_public_office_filled = 0x7f0702ee;

  public static final int icsvg_public_office_regular = 0x7f0702ef;

  public static final int icsvg_public_official_service = 0x7f0702f0;

  public static final int icsvg_public_official_service_bold = 0x7f0702f1;

  public static final int icsvg_public_official_service_filled = 0x7f0702f2;

  public static final int icsvg_public_official_service_regular = 0x7f0702f3;

  public static final int icsvg_public_orientation = 0x7f0702f4;

  public static final int icsvg_public_orientation_bold = 0x7f0702f5;

  public static final int icsvg_public_orientation_filled = 0x7f0702f6;

  public static final int icsvg_public_orientation_regular = 0x7f0702f7;

  public static final int icsvg_public_pause = 0x7f0702f8;

  public static final int icsvg_public_pause_bold = 0x7f0702f9;

  public static final int icsvg_public_pause_filled = 0x7f0702fa;

  public static final int icsvg_public_pause_norm = 0x7f0702fb;

  public static final int icsvg_public_pause_norm_bold = 0x7f0702fc;

  public static final int icsvg_public_pause_norm_filled = 0x7f0702fd;

  public static final int icsvg_public_pause_norm_regular = 0x7f0702fe;

  public static final int icsvg_public_pause_regular = 0x7f0702ff;

  public static final int icsvg_public_phone_system = 0x7f070300;

  public static final int icsvg_public_phone_system_bold = 0x7f070301;

  public static final int icsvg_public_phone_system_filled = 0x7f070302;

  public static final int icsvg_public_phone_system_regular = 0x7f070303;

  public static final int icsvg_public_pin = 0x7f070304;

  public static final int icsvg_public_pin_bold = 0x7f070305;

  public static final int icsvg_public_pin_filled = 0x7f070306;

  public static final int icsvg_public_pin_regular = 0x7f070307;

  public static final int icsvg_public_play = 0x7f070308;

  public static final int icsvg_public_play_bold = 0x7f070309;

  public static final int icsvg_public_play_filled = 0x7f07030a;

  public static final int icsvg_public_play_norm = 0x7f07030b;

  public static final int icsvg_public_play_norm_bold = 0x7f07030c;

  public static final int icsvg_public_play_norm_filled = 0x7f07030d;

  public static final int icsvg_public_play_norm_regular = 0x7f07030e;

  public static final int icsvg_public_play_regular = 0x7f07030f;

  public static final int icsvg_public_previous = 0x7f070310;

  public static final int icsvg_public_previous12 = 0x7f070311;

  public static final int icsvg_public_previous12_bold = 0x7f070312;

  public static final int icsvg_public_previous12_regular = 0x7f070313;

  public static final int icsvg_public_previous_bold = 0x7f070314;

  public static final int icsvg_public_previous_filled = 0x7f070315;

  public static final int icsvg_public_previous_filled12 = 0x7f070316;

  public static final int icsvg_public_previous_regular = 0x7f070317;

  public static final int icsvg_public_privacy = 0x7f070318;

  public static final int icsvg_public_radio = 0x7f070319;

  public static final int icsvg_public_radio_bold = 0x7f07031a;

  public static final int icsvg_public_radio_filled = 0x7f07031b;

  public static final int icsvg_public_radio_regular = 0x7f07031c;

  public static final int icsvg_public_recorder = 0x7f07031d;

  public static final int icsvg_public_recorder_bold = 0x7f07031e;

  public static final int icsvg_public_recorder_filled = 0x7f07031f;

  public static final int icsvg_public_recorder_regular = 0x7f070320;

  public static final int icsvg_public_recording_microphone_filled = 0x7f070321;

  public static final int icsvg_public_refresh = 0x7f070322;

  public static final int icsvg_public_refresh_bold = 0x7f070323;

  public static final int icsvg_public_refresh_filled = 0x7f070324;

  public static final int icsvg_public_refresh_regular = 0x7f070325;

  public static final int icsvg_public_remove = 0x7f070326;

  public static final int icsvg_public_remove_bold = 0x7f070327;

  public static final int icsvg_public_remove_doublelayer_filled = 0x7f070328;

  public static final int icsvg_public_remove_filled = 0x7f070329;

  public static final int icsvg_public_remove_regular = 0x7f07032a;

  public static final int icsvg_public_reset = 0x7f07032b;

  public static final int icsvg_public_reset_bold = 0x7f07032c;

  public static final int icsvg_public_reset_filled = 0x7f07032d;

  public static final int icsvg_public_reset_regular = 0x7f07032e;

  public static final int icsvg_public_restriction = 0x7f07032f;

  public static final int icsvg_public_restriction_bold = 0x7f070330;

  public static final int icsvg_public_restriction_filled = 0x7f070331;

  public static final int icsvg_public_restriction_regular = 0x7f070332;

  public static final int icsvg_public_ring_off = 0x7f070333;

  public static final int icsvg_public_ring_off_bold = 0x7f070334;

  public static final int icsvg_public_ring_off_filled = 0x7f070335;

  public static final int icsvg_public_ring_off_regular = 0x7f070336;

  public static final int icsvg_public_rotate = 0x7f070337;

  public static final int icsvg_public_rotate_bold = 0x7f070338;

  public static final int icsvg_public_rotate_filled = 0x7f070339;

  public static final int icsvg_public_rotate_regular = 0x7f07033a;

  public static final int icsvg_public_scan = 0x7f07033b;

  public static final int icsvg_public_scan_bold = 0x7f07033c;

  public static final int icsvg_public_scan_filled = 0x7f07033d;

  public static final int icsvg_public_scan_regular = 0x7f07033e;

  public static final int icsvg_public_screenshot = 0x7f07033f;

  public static final int icsvg_public_screenshot_bold = 0x7f070340;

  public static final int icsvg_public_screenshot_filled = 0x7f070341;

  public static final int icsvg_public_screenshot_regular = 0x7f070342;

  public static final int icsvg_public_search = 0x7f070343;

  public static final int icsvg_public_search_bold = 0x7f070344;

  public static final int icsvg_public_search_filled = 0x7f070345;

  public static final int icsvg_public_search_regular = 0x7f070346;

  public static final int icsvg_public_sent = 0x7f070347;

  public static final int icsvg_public_sent_bold = 0x7f070348;

  public static final int icsvg_public_sent_filled = 0x7f070349;

  public static final int icsvg_public_sent_regular = 0x7f07034a;

  public static final int icsvg_public_settings = 0x7f07034b;

  public static final int icsvg_public_settings_bold = 0x7f07034c;

  public static final int icsvg_public_settings_filled = 0x7f07034d;

  public static final int icsvg_public_settings_regular = 0x7f07034e;

  public static final int icsvg_public_share = 0x7f07034f;

  public static final int icsvg_public_share_bold = 0x7f070350;

  public static final int icsvg_public_share_filled = 0x7f070351;

  public static final int icsvg_public_share_regular = 0x7f070352;

  public static final int icsvg_public_shortcut_morecard = 0x7f070353;

  public static final int icsvg_public_shortcut_morecard_bold = 0x7f070354;

  public static final int icsvg_public_shortcut_morecard_filled = 0x7f070355;

  public static final int icsvg_public_shortcut_morecard_regular = 0x7f070356;

  public static final int icsvg_public_shut = 0x7f070357;

  public static final int icsvg_public_shut_bold = 0x7f070358;

  public static final int icsvg_public_shut_filled = 0x7f070359;

  public static final int icsvg_public_shut_regular = 0x7f07035a;

  public static final int icsvg_public_single_cycle = 0x7f07035b;

  public static final int icsvg_public_single_cycle_bold = 0x7f07035c;

  public static final int icsvg_public_single_cycle_filled = 0x7f07035d;

  public static final int icsvg_public_single_cycle_regular = 0x7f07035e;

  public static final int icsvg_public_single_next = 0x7f07035f;

  public static final int icsvg_public_single_next_bold = 0x7f070360;

  public static final int icsvg_public_single_next_filled = 0x7f070361;

  public static final int icsvg_public_single_next_regular = 0x7f070362;

  public static final int icsvg_public_single_previous = 0x7f070363;

  public static final int icsvg_public_single_previous_bold = 0x7f070364;

  public static final int icsvg_public_single_previous_filled = 0x7f070365;

  public static final int icsvg_public_single_previous_regular = 0x7f070366;

  public static final int icsvg_public_sounds = 0x7f070367;

  public static final int icsvg_public_sounds_bold = 0x7f070368;

  public static final int icsvg_public_sounds_filled = 0x7f070369;

  public static final int icsvg_public_sounds_regular = 0x7f07036a;

  public static final int icsvg_public_sqcode = 0x7f07036b;

  public static final int icsvg_public_sqcode_bold = 0x7f07036c;

  public static final int icsvg_public_sqcode_filled = 0x7f07036d;

  public static final int icsvg_public_sqcode_regular = 0x7f07036e;

  public static final int icsvg_public_super_power_saving_filled = 0x7f07036f;

  public static final int icsvg_public_superterminal_filled = 0x7f070370;

  public static final int icsvg_public_system_forward = 0x7f070371;

  public static final int icsvg_public_system_forward_bold = 0x7f070372;

  public static final int icsvg_public_system_forward_filled = 0x7f070373;

  public static final int icsvg_public_system_forward_regular = 0x7f070374;

  public static final int icsvg_public_themes = 0x7f070375;

  public static final int icsvg_public_themes_bold = 0x7f070376;

  public static final int icsvg_public_themes_filled = 0x7f070377;

  public static final int icsvg_public_themes_regular = 0x7f070378;

  public static final int icsvg_public_timercircle_filled = 0x7f070379;

  public static final int icsvg_public_tips = 0x7f07037a;

  public static final int icsvg_public_tips_bold = 0x7f07037b;

  public static final int icsvg_public_tips_doublelayer_filled = 0x7f07037c;

  public static final int icsvg_public_tips_filled = 0x7f07037d;

  public static final int icsvg_public_tips_regular = 0x7f07037e;

  public static final int icsvg_public_todo = 0x7f07037f;

  public static final int icsvg_public_todo_bold = 0x7f070380;

  public static final int icsvg_public_todo_doublelayer_filled = 0x7f070381;

  public static final int icsvg_public_todo_filled = 0x7f070382;

  public static final int icsvg_public_todo_regular = 0x7f070383;

  /**
   * There are 68 icsvg_public_toolbar_ fields, 0x7f070384 to 0x7f0703c7. Apart from three, each is
   * a single name with no weight suffix. The three with a _filled form are select_all, star and
   * volume, and each _filled id is one above its plain name.
   */
  public static final int icsvg_public_toolbar_add = 0x7f070384;

  public static final int icsvg_public_toolbar_add_norm = 0x7f070385;

  public static final int icsvg_public_toolbar_blocked = 0x7f070386;

  public static final int icsvg_public_toolbar_calendar = 0x7f070387;

  public static final int icsvg_public_toolbar_camera = 0x7f070388;

  public static final int icsvg_public_toolbar_cancel = 0x7f070389;

  public static final int icsvg_public_toolbar_clean = 0x7f07038a;

  public static final int icsvg_public_toolbar_cloud_exercise = 0x7f07038b;

  public static final int icsvg_public_toolbar_comfirm = 0x7f07038c;

  public static final int icsvg_public_toolbar_comments = 0x7f07038d;

  public static final int icsvg_public_toolbar_contacts = 0x7f07038e;

  public static final int icsvg_public_toolbar_copy = 0x7f07038f;

  public static final int icsvg_public_toolbar_delete = 0x7f070390;

  public static final int icsvg_public_toolbar_download = 0x7f070391;

  public static final int icsvg_public_toolbar_edit = 0x7f070392;

  public static final int icsvg_public_toolbar_favorite = 0x7f070393;

  public static final int icsvg_public_toolbar_file = 0x7f070394;

  public static final int icsvg_public_toolbar_floating_window = 0x7f070395;

  public static final int icsvg_public_toolbar_folder_move = 0x7f070396;

  public static final int icsvg_public_toolbar_forward = 0x7f070397;

  public static final int icsvg_public_toolbar_gift = 0x7f070398;

  public static final int icsvg_public_toolbar_health = 0x7f070399;

  public static final int icsvg_public_toolbar_health_connect = 0x7f07039a;

  public static final int icsvg_public_toolbar_help = 0x7f07039b;

  public static final int icsvg_public_toolbar_intercept = 0x7f07039c;

  public static final int icsvg_public_toolbar_list = 0x7f07039d;

  public static final int icsvg_public_toolbar_location = 0x7f07039e;

  public static final int icsvg_public_toolbar_lock = 0x7f07039f;

  public static final int icsvg_public_toolbar_message = 0x7f0703a0;

  public static final int icsvg_public_toolbar_more12 = 0x7f0703a1;

  public static final int icsvg_public_toolbar_move = 0x7f0703a2;

  public static final int icsvg_public_toolbar_music = 0x7f0703a3;

  public static final int icsvg_public_toolbar_navigation_drawer_expansion = 0x7f0703a4;

  public static final int icsvg_public_toolbar_navigation_drawer_fold = 0x7f0703a5;

  public static final int icsvg_public_toolbar_newfolder = 0x7f0703a6;

  public static final int icsvg_public_toolbar_next = 0x7f0703a7;

  public static final int icsvg_public_toolbar_notification = 0x7f0703a8;

  public static final int icsvg_public_toolbar_official_service = 0x7f0703a9;

  public static final int icsvg_public_toolbar_password = 0x7f0703aa;

  public static final int icsvg_public_toolbar_phonecall = 0x7f0703ab;

  public static final int icsvg_public_toolbar_photos = 0x7f0703ac;

  public static final int icsvg_public_toolbar_previous = 0x7f0703ad;

  public static final int icsvg_public_toolbar_privacy = 0x7f0703ae;

  public static final int icsvg_public_toolbar_recorder = 0x7f0703af;

  public static final int icsvg_public_toolbar_refresh = 0x7f0703b0;

  public static final int icsvg_public_toolbar_reset = 0x7f0703b1;

  public static final int icsvg_public_toolbar_restriction = 0x7f0703b2;

  public static final int icsvg_public_toolbar_return = 0x7f0703b3;

  public static final int icsvg_public_toolbar_save = 0x7f0703b4;

  public static final int icsvg_public_toolbar_scan = 0x7f0703b5;

  public static final int icsvg_public_toolbar_search = 0x7f0703b6;

  public static final int icsvg_public_toolbar_select_all = 0x7f0703b7;

  public static final int icsvg_public_toolbar_select_all_filled = 0x7f0703b8;

  public static final int icsvg_public_toolbar_sent = 0x7f0703b9;

  public static final int icsvg_public_toolbar_setting = 0x7f0703ba;

  public static final int icsvg_public_toolbar_share = 0x7f0703bb;

  public static final int icsvg_public_toolbar_sort = 0x7f0703bc;

  public static final int icsvg_public_toolbar_sqcode = 0x7f0703bd;

  public static final int icsvg_public_toolbar_star = 0x7f0703be;

  public static final int icsvg_public_toolbar_star_filled = 0x7f0703bf;

  public static final int icsvg_public_toolbar_system_forward = 0x7f0703c0;

  public static final int icsvg_public_toolbar_time = 0x7f0703c1;

  public static final int icsvg_public_toolbar_tips = 0x7f0703c2;

  public static final int icsvg_public_toolbar_todo = 0x7f0703c3;

  public static final int icsvg_public_toolbar_video = 0x7f0703c4;

  public static final int icsvg_public_toolbar_voice = 0x7f0703c5;

  public static final int icsvg_public_toolbar_volume = 0x7f0703c6;

  public static final int icsvg_public_toolbar_volume_filled = 0x7f0703c7;

  /**
   * The top and untop families each take four ids, with ultra_power_saver_filled at 0x7f0703cc
   * between them. Both top and ultra sort before untop, because o sorts before r and l sorts
   * before n.
   */
  public static final int icsvg_public_top = 0x7f0703c8;

  public static final int icsvg_public_top_bold = 0x7f0703c9;

  public static final int icsvg_public_top_filled = 0x7f0703ca;

  public static final int icsvg_public_top_regular = 0x7f0703cb;

  public static final int icsvg_public_ultra_power_saver_filled = 0x7f0703cc;

  public static final int icsvg_public_untop = 0x7f0703cd;

  public static final int icsvg_public_untop_bold = 0x7f0703ce;

  public static final int icsvg_public_untop_filled = 0x7f0703cf;

  public static final int icsvg_public_untop_regular = 0x7f0703d0;

  public static final int icsvg_public_vibration = 0x7f0703d1;

  public static final int icsvg_public_vibration_bold = 0x7f0703d2;

  public static final int icsvg_public_vibration_filled = 0x7f0703d3;

  public static final int icsvg_public_vibration_regular = 0x7f0703d4;

  public static final int icsvg_public_voice = 0x7f0703d5;

  public static final int icsvg_public_voice_bold = 0x7f0703d6;

  public static final int icsvg_public_voice_filled = 0x7f0703d7;

  public static final int icsvg_public_voice_regular = 0x7f0703d8;

  public static final int icsvg_public_volume = 0x7f0703d9;

  public static final int icsvg_public_volume_bold = 0x7f0703da;

  public static final int icsvg_public_volume_down = 0x7f0703db;

  public static final int icsvg_public_volume_down_bold = 0x7f0703dc;

  public static final int icsvg_public_volume_down_filled = 0x7f0703dd;

  public static final int icsvg_public_volume_down_regular = 0x7f0703de;

  public static final int icsvg_public_volume_filled = 0x7f0703df;

  public static final int icsvg_public_volume_regular = 0x7f0703e0;

  /**
   * There are four wifi families, wifi6, wifi6plus, wifi7 and wifi7plus, with eight ids each,
   * 0x7f0703e1 to 0x7f070400. Each set is the base, _bold, _filled, four _lock forms, then
   * _regular. wifi6_regular at 0x7f0703e8 comes before wifi6plus at 0x7f0703e9 because the
   * underscore sorts before p.
   */
  public static final int icsvg_public_wifi6 = 0x7f0703e1;

  public static final int icsvg_public_wifi6_bold = 0x7f0703e2;

  public static final int icsvg_public_wifi6_filled = 0x7f0703e3;

  public static final int icsvg_public_wifi6_lock = 0x7f0703e4;

  public static final int icsvg_public_wifi6_lock_bold = 0x7f0703e5;

  public static final int icsvg_public_wifi6_lock_filled = 0x7f0703e6;

  public static final int icsvg_public_wifi6_lock_regular = 0x7f0703e7;

  public static final int icsvg_public_wifi6_regular = 0x7f0703e8;

  public static final int icsvg_public_wifi6plus = 0x7f0703e9;

  public static final int icsvg_public_wifi6plus_bold = 0x7f0703ea;

  public static final int icsvg_public_wifi6plus_filled = 0x7f0703eb;

  public static final int icsvg_public_wifi6plus_lock = 0x7f0703ec;

  public static final int icsvg_public_wifi6plus_lock_bold = 0x7f0703ed;

  public static final int icsvg_public_wifi6plus_lock_filled = 0x7f0703ee;

  public static final int icsvg_public_wifi6plus_lock_regular = 0x7f0703ef;

  public static final int icsvg_public_wifi6plus_regular = 0x7f0703f0;

  public static final int icsvg_public_wifi7 = 0x7f0703f1;

  public static final int icsvg_public_wifi7_bold = 0x7f0703f2;

  public static final int icsvg_public_wifi7_filled = 0x7f0703f3;

  public static final int icsvg_public_wifi7_lock = 0x7f0703f4;

  public static final int icsvg_public_wifi7_lock_bold = 0x7f0703f5;

  public static final int icsvg_public_wifi7_lock_filled = 0x7f0703f6;

  public static final int icsvg_public_wifi7_lock_regular = 0x7f0703f7;

  public static final int icsvg_public_wifi7_regular = 0x7f0703f8;

  public static final int icsvg_public_wifi7plus = 0x7f0703f9;

  public static final int icsvg_public_wifi7plus_bold = 0x7f0703fa;

  public static final int icsvg_public_wifi7plus_filled = 0x7f0703fb;

  public static final int icsvg_public_wifi7plus_lock = 0x7f0703fc;

  public static final int icsvg_public_wifi7plus_lock_bold = 0x7f0703fd;

  public static final int icsvg_public_wifi7plus_lock_filled = 0x7f0703fe;

  public static final int icsvg_public_wifi7plus_lock_regular = 0x7f0703ff;

  public static final int icsvg_public_wifi7plus_regular = 0x7f070400;

  /**
   * The wireless_projection family holds four ids, 0x7f070401 to 0x7f070404. It comes between the
   * wifi and wlan names because wir sorts after wif and before wl.
   */
  public static final int icsvg_public_wireless_projection = 0x7f070401;

  public static final int icsvg_public_wireless_projection_bold = 0x7f070402;

  public static final int icsvg_public_wireless_projection_filled = 0x7f070403;

  public static final int icsvg_public_wireless_projection_regular = 0x7f070404;

  /**
   * There are 28 wlan fields, 0x7f070405 to 0x7f070420, the last of the icsvg_ block. The
   * sub-names error, medium, no, none, password and weak each have four forms and push wlan_filled
   * and wlan_regular apart: 0x7f07040b and 0x7f07041c.
   */
  public static final int icsvg_public_wlan = 0x7f070405;

  public static final int icsvg_public_wlan_bold = 0x7f070406;

  public static final int icsvg_public_wlan_error = 0x7f070407;

  public static final int icsvg_public_wlan_error_bold = 0x7f070408;

  public static final int icsvg_public_wlan_error_filled = 0x7f070409;

  public static final int icsvg_public_wlan_error_regular = 0x7f07040a;

  public static final int icsvg_public_wlan_filled = 0x7f07040b;

  public static final int icsvg_public_wlan_medium = 0x7f07040c;

  public static final int icsvg_public_wlan_medium_bold = 0x7f07040d;

  public static final int icsvg_public_wlan_medium_filled = 0x7f07040e;

  public static final int icsvg_public_wlan_medium_regular = 0x7f07040f;

  public static final int icsvg_public_wlan_no = 0x7f070410;

  public static final int icsvg_public_wlan_no_bold = 0x7f070411;

  public static final int icsvg_public_wlan_no_filled = 0x7f070412;

  public static final int icsvg_public_wlan_no_regular = 0x7f070413;

  public static final int icsvg_public_wlan_none = 0x7f070414;

  public static final int icsvg_public_wlan_none_bold = 0x7f070415;

  public static final int icsvg_public_wlan_none_filled = 0x7f070416;

  public static final int icsvg_public_wlan_none_regular = 0x7f070417;

  public static final int icsvg_public_wlan_password = 0x7f070418;

  public static final int icsvg_public_wlan_password_bold = 0x7f070419;

  public static final int icsvg_public_wlan_password_filled = 0x7f07041a;

  public static final int icsvg_public_wlan_password_regular = 0x7f07041b;

  public static final int icsvg_public_wlan_regular = 0x7f07041c;

  public static final int icsvg_public_wlan_weak = 0x7f07041d;

  public static final int icsvg_public_wlan_weak_bold = 0x7f07041e;

  public static final int icsvg_public_wlan_weak_filled = 0x7f07041f;

  public static final int icsvg_public_wlan_weak_regular = 0x7f070420;

  /**
   * link_text_selector at 0x7f070421 and list_arrow_right at 0x7f070422 follow the icsvg_ block
   * directly. That block's last id was 0x7f070420, so the step-of-one order continues with no gap.
   */
  public static final int link_text_selector = 0x7f070421;

  public static final int list_arrow_right = 0x7f070422;

  /**
   * There are eight m3_ fields, 0x7f070423 to 0x7f07042a. They sort after list_ because m follows
   * l, and before magic_ because the digit 3 sorts before the letter a.
   */
  public static final int m3_appbar_background = 0x7f070423;

  public static final int m3_popupmenu_background_overlay = 0x7f070424;

  public static final int m3_radiobutton_ripple = 0x7f070425;

  public static final int m3_selection_control_ripple = 0x7f070426;

  public static final int m3_tabs_background = 0x7f070427;

  public static final int m3_tabs_line_indicator = 0x7f070428;

  public static final int m3_tabs_rounded_line_indicator = 0x7f070429;

  public static final int m3_tabs_transparent_background = 0x7f07042a;

  /**
   * There are fourteen magic_ fields: eight divider names, 0x7f07042b to 0x7f070432, each with a
   * _dark twin one id above, then six launchercard_public_btn names, 0x7f070433 to 0x7f070438.
   * nopadding and no_padding are different names here, with different ids.
   */
  public static final int magic_horizontal_bolded_divider = 0x7f07042b;

  public static final int magic_horizontal_bolded_divider_dark = 0x7f07042c;

  public static final int magic_horizontal_bolded_divider_no_padding = 0x7f07042d;

  public static final int magic_horizontal_bolded_divider_no_padding_dark = 0x7f07042e;

  public static final int magic_horizontal_divider = 0x7f07042f;

  public static final int magic_horizontal_divider_dark = 0x7f070430;

  public static final int magic_horizontal_divider_nopadding = 0x7f070431;

  public static final int magic_horizontal_divider_nopadding_dark = 0x7f070432;

  public static final int magic_launchercard_public_btn = 0x7f070433;

  public static final int magic_launchercard_public_btn_dark = 0x7f070434;

  public static final int magic_launchercard_public_btn_disable_drawable = 0x7f070435;

  public static final int magic_launchercard_public_btn_disable_drawable_dark = 0x7f070436;

  public static final int magic_launchercard_public_btn_drawable = 0x7f070437;

  public static final int magic_launchercard_public_btn_drawable_dark = 0x7f070438;

  /**
   * There are twelve magicui_hovered fields, 0x7f070439 to 0x7f070444. They sit after every magic_
   * name because the underscore sorts before u. Each size or borderless group lists plain, _dark
   * and _translucent in that order.
   */
  public static final int magicui_hovered = 0x7f070439;

  public static final int magicui_hovered_borderless = 0x7f07043a;

  public static final int magicui_hovered_borderless_dark = 0x7f07043b;

  public static final int magicui_hovered_borderless_translucent = 0x7f07043c;

  public static final int magicui_hovered_dark = 0x7f07043d;

  public static final int magicui_hovered_large = 0x7f07043e;

  public static final int magicui_hovered_large_dark = 0x7f07043f;

  public static final int magicui_hovered_large_translucent = 0x7f070440;

  public static final int magicui_hovered_small = 0x7f070441;

  public static final int magicui_hovered_small_dark = 0x7f070442;

  public static final int magicui_hovered_small_translucent = 0x7f070443;

  public static final int magicui_hovered_translucent = 0x7f070444;

  /**
   * There are ten material_ fields, 0x7f070445 to 0x7f07044e: a cursor, then nine ic_ names.
   * material_ sorts after magicui_ because the third letters are g and t.
   */
  public static final int material_cursor_drawable = 0x7f070445;

  public static final int material_ic_calendar_black_24dp = 0x7f070446;

  public static final int material_ic_clear_black_24dp = 0x7f070447;

  public static final int material_ic_edit_black_24dp = 0x7f070448;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070449;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07044a;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07044b;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07044c;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07044d;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07044e;

  /**
   * There are ten mtrl_ fields, 0x7f07044f to 0x7f070458. They are apart from the ic_mtrl_ names
   * at 0x7f0701b7 to 0x7f0701ba, because only the leading characters of a name place it.
   */
  public static final int mtrl_dialog_background = 0x7f07044f;

  public static final int mtrl_dropdown_arrow = 0x7f070450;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070451;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070452;

  public static final int mtrl_ic_cancel = 0x7f070453;

  public static final int mtrl_ic_error = 0x7f070454;

  public static final int mtrl_navigation_bar_item_background = 0x7f070455;

  public static final int mtrl_popupmenu_background = 0x7f070456;

  public static final int mtrl_popupmenu_background_overlay = 0x7f070457;

  public static final int mtrl_tabs_default_indicator = 0x7f070458;

  /**
   * navigation_empty_icon takes 0x7f070459, position 1105 (0x451). normal_express_preview follows
   * at 0x7f07045a.
   */
  public static final int navigation_empty_icon = 0x7f070459;

  /**
   * This field and bigger_express_preview end alike but begin with different letters, so their ids
   * are 0x7f07045a and 0x7f07005e, which is 0x3fc or 1020 positions apart.
   */
  public static final int normal_express_preview = 0x7f07045a;

  /**
   * There are eleven notification_ fields, 0x7f07045b to 0x7f070465, followed by
   * notify_panel_notification_icon_bg at 0x7f070466. notification_ precedes notify_ because
   * notific sorts before notify, with c before y.
   */
  public static final int notification_action_background = 0x7f07045b;

  public static final int notification_bg = 0x7f07045c;

  public static final int notification_bg_low = 0x7f07045d;

  public static final int notification_bg_low_normal = 0x7f07045e;

  public static final int notification_bg_low_pressed = 0x7f07045f;

  public static final int notification_bg_normal = 0x7f070460;

  public static final int notification_bg_normal_pressed = 0x7f070461;

  public static final int notification_icon_background = 0x7f070462;

  public static final int notification_template_icon_bg = 0x7f070463;

  public static final int notification_template_icon_low_bg = 0x7f070464;

  public static final int notification_tile_bg = 0x7f070465;

  public static final int notify_panel_notification_icon_bg = 0x7f070466;

  /**
   * This field (0x7f070467) and ic_daily_video_refresh_loading (0x7f0701ad) share most of their
   * wording but are separate constants. rec_blank_icon follows at 0x7f070468.
   */
  public static final int progressbar_daily_video_refresh_loading = 0x7f070467;

  public static final int rec_blank_icon = 0x7f070468;

  /**
   * There are three search_ fields, 0x7f070469 to 0x7f07046b, then two selector_ names and
   * service_recommend_daily_video_bg at 0x7f07046e. The digits 12 in search_button_shape_12 do not
   * affect its place, since search_b sorts before search_d either way.
   */
  public static final int search_button_shape_12 = 0x7f070469;

  public static final int search_default_bg = 0x7f07046a;

  public static final int search_skeleton_bg = 0x7f07046b;

  public static final int selector_bg_network_tips_notice_hos = 0x7f07046c;

  public static final int selector_shopping_item_press = 0x7f07046d;

  public static final int service_recommend_daily_video_bg = 0x7f07046e;

  /**
   * There are eleven shape_ fields, 0x7f07046f to 0x7f070479: one oval, three daily_video names
   * and seven search names. The search names run from card_bg to toast_bg in letter order.
   */
  public static final int shape_bg_oval_magic_orange_10 = 0x7f07046f;

  public static final int shape_daily_video_card_bg = 0x7f070470;

  public static final int shape_daily_video_placeholder_bg = 0x7f070471;

  public static final int shape_daily_video_text_bg = 0x7f070472;

  public static final int shape_search_card_bg = 0x7f070473;

  public static final int shape_search_default_icon_bg = 0x7f070474;

  public static final int shape_search_default_search_bg = 0x7f070475;

  public static final int shape_search_default_text_bg = 0x7f070476;

  public static final int shape_search_icon_bg = 0x7f070477;

  public static final int shape_search_information_input_bg = 0x7f070478;

  public static final int shape_search_toast_bg = 0x7f070479;

  /**
   * test_custom_background and test_level_drawable take 0x7f07047a and 0x7f07047b, and the two
   * tooltip_frame names follow at 0x7f07047c and 0x7f07047d. Within that pair, dark comes before
   * light.
   */
  public static final int test_custom_background = 0x7f07047a;

  public static final int test_level_drawable = 0x7f07047b;

  public static final int tooltip_frame_dark = 0x7f07047c;

  public static final int tooltip_frame_light = 0x7f07047d;

  /**
   * The five video fields run from 0x7f07047e to 0x7f070482, so videoN holds 0x7f07047d + N. For
   * example, video3 = 0x7f07047d + 3 = 0x7f070480. This offset holds for these five names only.
   */
  public static final int video1 = 0x7f07047e;

  public static final int video2 = 0x7f07047f;

  public static final int video3 = 0x7f070480;

  public static final int video4 = 0x7f070481;

  /**
   * This is the last and highest id, at position 1146 and the 1147th field: 0x7f070008 + 1146 =
   * 0x7f070008 + 0x47a = 0x7f070482. That matches a step of one between every pair of neighbouring
   * fields.
   */
  public static final int video5 = 0x7f070482;

  /**
   * The constructor is private with an empty body, and nothing in the class calls it. Together
   * with the final modifier, this leaves the static constants as the only part of the class that
   * can be used.
   */
  private R$drawable() {}
}
