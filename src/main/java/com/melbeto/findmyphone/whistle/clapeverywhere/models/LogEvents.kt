package com.melbeto.findmyphone.whistle.clapeverywhere.models

/** Analytics event names; the trackers log `name`. */
enum class LogEvents {
    LISTEN_CLAP_SUCCESS,
    ERROR_INIT_AUDIO_RECORD,
    OPEN_ACTIVE_CLAP,
    TEST_CLICK_HOME,
    OPEN_FLASH,
    OPEN_SOUND,
    OPEN_THEME,
    OPEN_VIBRATE,
    REQUEST_PERMISSION_SUCCESS,
    OPEN_USING
}
