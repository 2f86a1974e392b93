// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: only its type is used (the fetch
// callback's argument); no member is called.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig
