#!/bin/sh
# Build step run by Maven (generate-sources): puts the classes of the AndroidX and other AAR
# dependencies on the class path, generates R with Debian's aapt, and writes Robolectric's
# test_config.properties. Arguments: the Maven build directory and the project's root.
set -e
T="$1"; ROOT="$2"
X="$T/aars/exploded"; GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
RES_ARGS=""; PKGS=""
for scope in main test; do
  OUT="$T/classes"; [ "$scope" = test ] && OUT="$T/test-classes"
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    d="$X/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ ! -e "$OUT/.aars-unpacked" ]; then
      mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$OUT" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 2>/dev/null || true
      done
    fi
    if [ "$scope" = main ] && [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
      # aapt 1 rejects <id name=".."/> and a format on android:* attributes
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' {} +
      RES_ARGS="$RES_ARGS -S $d/res"
    fi
    if [ "$scope" = main ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && PKGS="$PKGS:$p"
    fi
  done
done
touch "$T/classes/.aars-unpacked" "$T/test-classes/.aars-unpacked"
ASSETS=""; [ -d "$ROOT/src/main/assets" ] && ASSETS="-A $ROOT/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" $RES_ARGS $ASSETS \
  --extra-packages "${PKGS#:}" -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.ai.translator.free
android_merged_assets=$ROOT/src/main/assets
PROPS
