#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes and res), applies the text fixes that
# Debian's aapt (v1) needs, and compiles src/main/res with the libraries' res into target/resources.ap_,
# writing the R classes that src lacks into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r
unpack() { # aar-file  dest-for-classes
  local name; name=$(basename "$1" .aar); local d=$T/aar/$name
  unzip -qo "$1" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$2" 2>/dev/null
  done
  return 0
}
for f in $T/aars/*/*.aar; do unpack "$f" $T/classes; done
for f in $T/test-aars/*/*.aar; do unpack "$f" $T/test-aar-classes; done
# aapt v1 fixes: <id name=..> in values, format= on android: attrs in styleables, @id/ in layouts
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]+" name="(android:[^"]+)"#<attr name="\1"#g; s#(<attr name="android:[^"]+") format="[^"]+"#\1#g' {} +
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
S=(); P=()
for d in $T/aar/*; do
  [ -d "$d/res" ] || continue
  S+=(-S "$d/res")
  P+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "com.netease.yunxin.kit.chatkit.ui:com.netease.yunxin.kit.conversationkit.ui:${P[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${S[@]}" -A src/main/assets \
  -J $T/generated-sources/r --custom-package com.nortanix.yifatong --extra-packages "$EXTRA" \
  -F $T/resources.ap_
