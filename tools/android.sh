#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), and runs Debian's aapt over the app's and
# the libraries' resources to make the R classes and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-$PWD/target}"
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  python3 -m zipfile -e "$a" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && python3 -m zipfile -e "$j" "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither <id name=".."/>, formats on android: attrs, nor @id/ before its +id.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" --custom-package com.elvitec.note \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" -A src/main/assets
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.elvitec.note
PROPS
