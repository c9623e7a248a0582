#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (Maven puts none on a class path), puts their classes into
# target/classes (test-only ones into target/test-classes) and makes the R classes with Debian's aapt.
set -euo pipefail
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aar-files/all/*.aar; do unzip -qo "$f" -d "$T/aar/$(basename "$f" .aar)"; done
# aapt v1 reads neither the <id name=".."/> shorthand nor android:lStar (API 31, framework-res is 29)
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
for d in $T/aar/*; do
  dest=$T/test-classes; [ -f "$T/aar-files/main/$(basename "$d").aar" ] && dest=$T/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $dest; fi; done
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u | paste -sd:)
res=(); for r in $T/aar/*/res; do res+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=za.co.bribeza.app\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
