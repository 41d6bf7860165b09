/*
 * Gson model for one ad placement's remote settings: a tag, ad names, a network string, unit id
 * lists for the default and AppLovin networks, and options and timings for native, collapsible and
 * full-screen native views. The class has no constructor parameters, so Gson builds it through the
 * no-arg constructor, and every key missing from the JSON keeps the initializer shown here rather
 * than a zero or null.
 */
package com.jaldeza.trueads.common.model

import com.google.gson.annotations.SerializedName

class AdsConfig {
    @SerializedName("tag")
    var tag: String = ""

    /**
     * The property keeps the snake_case key name, but the annotation, not the property name,
     * decides which JSON key Gson reads.
     */
    @SerializedName("ads_name")
    var ads_name: ArrayList<String> = arrayListOf()

    @SerializedName("action")
    var action: Int = 0

    /**
     * Trạng thái hoạt động quảng cáo
     */
    @SerializedName("disable")
    var disable: Int = 0

    /**
     * Defaults to native, and network to admob, when the JSON omits these keys.
     */
    @SerializedName("type")
    var type: String = "native"

    @SerializedName("network")
    var network: String = "admob"

    @SerializedName("ids")
    var ids: ArrayList<String> = arrayListOf()

    /**
     * This id list is kept apart from ids; both start empty when their key is absent.
     */
    @SerializedName("ids_applovin")
    var ids_applovin: ArrayList<String> = arrayListOf()

    @SerializedName("pos_in_view")
    var pos_in_view: Int = 0

    @SerializedName("rule_load_ads")
    var rule_load_ads : Int = 0

    @SerializedName("app_version")
    var app_version: String = ""

    @SerializedName("ratio_interleaved")
    var ratio_interleaved: Int = 0

    @SerializedName("ignore_check_time")
    var ignore_check_time : Boolean = false

    @SerializedName("ads_native_ui_config_id")
    var ads_native_ui_config_id: Int = 0

    @SerializedName("collapsible")
    var collapsible: Boolean = false

    @SerializedName("has_native_collapsible")
    var has_native_collapsible: Boolean = false

    /**
     * The default of 3 applies only when the key is absent; an explicit 0 in the JSON overrides
     * it.
     */
    @SerializedName("max_expand_in_session")
    var max_expand_in_session: Int = 3

    @SerializedName("position_button_collapse_native")
    var position_button_collapse_native: Int = 0

    /**
     * Thời điểm pre-show nút đóng (giây)
     */
    @SerializedName("position_button_close_native_full")
    var position_button_close_native_full : Long = 0

    @SerializedName("position_countdown_native_full")
    var position_countdown_native_full : Long = 0

    /**
     * Có cho pre show nút skip trong quảng cáo natvie full inter hay không
     */
    @SerializedName("pre_show_button_close_native_full")
    var pre_show_button_close_native_full : Boolean = false

    @SerializedName("type_show_button_close_native_full")
    var type_show_button_close_native_full : Long = 0

    /**
     * Qua bao nhiêu lần click quảng cáo full inter thì sẽ pre show nút skip
     */
    @SerializedName("number_click_button_close")
    var number_click_button_close : Int = 0

    /**
     * The countdown length defaults to 5 when omitted, while the other native full timings default
     * to 0.
     */
    @SerializedName("number_countdown_native_full")
    var number_countdown_native_full : Long = 5

    @SerializedName("type_native_view")
    var type_native_view: Int = 0

    @SerializedName("type_alternative")
    var type_alternative: String = ""

    /**
     * Defaults to true, as do refresh_after_clicked and include_native_inter, so omitting these
     * keys leaves those flags on.
     */
    @SerializedName("admob_has_higher_priority")
    var admob_has_higher_priority : Boolean = true

    @SerializedName("auto_release_collapse")
    var auto_release_collapse: Boolean = false

    @SerializedName("auto_expand_ads_by_time")
    var auto_expand_ads_by_time: Int = 0

    @SerializedName("hide_ads_original")
    var hide_ads_original: Boolean = false

    @SerializedName("refresh_after_clicked")
    var refresh_after_clicked: Boolean = true

    /**
     * Có tích hợp vào quảng cáo inter hay không
     */
    @SerializedName("include_native_inter")
    var include_native_inter : Boolean = true

    @SerializedName("margin_top_native_full")
    var margin_top_native_full : Long = 0

    @SerializedName("include_native_rewarded")
    var include_native_rewarded: Boolean = false

    @SerializedName("show_simple_content_first")
    var show_simple_content_first: Boolean = false
}
