#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the aar dependencies into target/classes,
# makes R for the app and every package the code imports it under, packs target/resources.ap_,
# writes the config Robolectric reads and builds the native part of NetSecurity.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/native

RES_ARGS=()
PKGS="com.zalbelor.commonreslib:com.tortevex.corelib:com.weimida.resourcelib:com.telvovan.libcredit:com.telvovan.login:com.telvovan.modulebaiduai:com.telvovan.modulemicronloan:com.telvovan.component:com.telvovan.library:org.apache.cordova:com.geetest.sdk"
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
    done
  fi
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done

# aars that only the tests use (Robolectric's androidx.test): their classes go to the test class path
for aar in $T/test-aars/*.aar; do
  [ -e "$aar" ] && [ ! -e "$T/aars/$(basename "$aar")" ] && unzip -p "$aar" classes.jar > $T/test-aar.jar \
    && unzip -q -o $T/test-aar.jar -d $T/test-classes -x "META-INF/*" 2>/dev/null || true
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$PKGS" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.telvovan.fastloan
PROPS

JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" src/main/jni/NetSecurity.c -o $T/native/libNetSecurity.so
