/*
 * Holds Gradle build-script dependency lines as one constant string table, and nothing in this
 * class reads or changes it.
 */
package app.template;

public final class DependencyList {


    public static final String[] dependencies = {
            "    implementation fileTree(include: ['*.jar', '*.aar'], dir: 'libs')",
            "    implementation 'androidx.appcompat:appcompat:1.1.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
            "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
            "    implementation 'com.google.android.material:material:1.2.1'",
            "    implementation 'androidx.multidex:multidex:2.0.1'",
            "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
            "    implementation 'com.jakewharton:butterknife:10.1.0'",
            "    implementation 'com.trello:rxlifecycle-components:0.6.1'",
            "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
            "    implementation 'com.daimajia.easing:library:2.0@aar'",
            "    implementation 'com.daimajia.androidanimations:library:2.3@aar'",
            "    implementation 'com.alibaba:fastjson:1.2.56'",
            "    implementation 'com.github.goweii:AnyLayer:2.5.0'",
            "    implementation 'com.tencent.bugly:crashreport:4.0.4'",
            "    implementation 'com.muddzdev:styleabletoast:2.2.3'",
            "    implementation 'com.ms:Banner-androidx:2.3.17'",
            "    implementation 'jp.wasabeef:glide-transformations:4.1.0'",
            "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorSdk_cn:3.0.0'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorAd_cn:v3.2.1'",
            "    implementation 'com.gitee.dvoyages:Android_RaldatorPay_cn:2.0.5'",
            "    implementation 'com.haibin:calendarview:3.6.8'",
            "    implementation 'com.github.open-android:WheelPicker:v1.0.0'",
            "    implementation 'com.github.smarxpan:NotchScreenTool:0.0.1'",
            "    implementation 'org.greenrobot:eventbus:3.2.0'",
            "    implementation 'com.tencent.mm.opensdk:wechat-sdk-android-without-mta:6.6.5'",
            "    implementation 'de.hdodenhof:circleimageview:3.1.0'",
            "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
            "    implementation 'com.plattysoft.leonids:LeonidsLib:1.3.2'",
            "    implementation 'com.ifadai:particlesmasher:1.0.1'",
            "    implementation 'com.raldator.security:security:1.0.0'",
            "    implementation 'com.raldator.educationofficialdoc:core:1.0.0@aar'",
            "    implementation 'com.raldator.educationofficialdoc:ui_style_5:1.0.0@aar'",
            "    implementation 'com.raldator.weather:core:1.0.0@aar'",
            "    implementation 'com.raldator.weather:ui_style_1:1.0.0@aar'",
            "    implementation 'com.tencent.map.geolocation:TencentLocationSdk-openplatform:7.3.9'",
            "        if (line.contains('implementation')) {"
    };

}
