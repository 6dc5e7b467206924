#!/bin/bash
# Links src/main/res and the unpacked AARs' res/ into one resource apk for Robolectric, with
# Debian's aapt2 against Debian's framework-res.apk. The app's ids stay those of the committed
# R.java; R classes are written for the library packages only.
# usage: aapt2-link.sh UNPACKED_AARS_DIR OUT_DIR
set -euo pipefail
AARS=$1 OUT=$2
APP=$(cd "$(dirname "$0")/.." && pwd)
RES=$APP/src/main/res MANIFEST=$APP/src/main/AndroidManifest.xml RJAVA=$APP/src/main/java/asus/warrok/hunter/R.java

if [ -f "$OUT/resources.ap_" ] && [ -z "$(find "$AARS" "$RES" "$MANIFEST" "$RJAVA" "$0" -newer "$OUT/resources.ap_" -print -quit)" ]; then
  exit 0
fi
rm -rf "$OUT"; mkdir -p "$OUT/flat" "$OUT/r"

# R.java's "static int NAME = VALUE;" lines as "asus.warrok.hunter:TYPE/NAME = 0x..." (a style's '_' was '.')
awk '/static final class/ { type = $5 }
     /static int/ { name = $4; val = $6; sub(/;/, "", val); if (type == "style") gsub(/_/, ".", name)
                    printf "asus.warrok.hunter:%s/%s = 0x%08x\n", type, name, val }' "$RJAVA" > "$OUT/stable-ids.txt"

libs=(); pkgs=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] || continue
  name=$(basename "$d")
  aapt2 compile --dir "$d/res" -o "$OUT/flat/$name.zip"
  libs+=(-R "$OUT/flat/$name.zip")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt2 compile --dir "$RES" -o "$OUT/flat/app.zip"

aapt2 link -o "$OUT/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$MANIFEST" --auto-add-overlay --stable-ids "$OUT/stable-ids.txt" \
  --java "$OUT/r" --custom-package "${pkgs[0]}" --extra-packages "$(IFS=:; echo "${pkgs[*]:1}")" \
  "${libs[@]}" -R "$OUT/flat/app.zip"
