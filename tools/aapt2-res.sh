#!/usr/bin/env bash
# Resource step of the build (aapt2), run by exec-maven-plugin in generate-sources.
#   aapt2-res.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
# In:  TARGET/aar/main/*.aar (compile+runtime AARs), TARGET/aar/all/*.aar (+ test ones),
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets,
#      the hand-written R classes: every src/main/java/**/R.java (their ids are pinned with --stable-ids)
# Out: TARGET/app.ap_                 resource apk (resources.arsc, compiled xml, raw, assets)
#      TARGET/generated-sources/aapt    R.java of every library package (not the hand-written ones)
#      TARGET/aapt2/{stable-ids.txt,final-ids.txt,R.txt,app-R.java}   for checks
#      TARGET/classes, TARGET/test-classes          the AARs' classes.jar and libs/*.jar, unpacked
set -euo pipefail
BASE=$1; T=$2; FW=$3
MAIN=$BASE/src/main
X=$T/aar/x
W=$T/aapt2
TOOLS=$(cd "$(dirname "$0")" && pwd)
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -1)

# -- explode the AARs ---------------------------------------------------------
rm -rf "$X"; mkdir -p "$X/main" "$X/test" "$T/classes" "$T/test-classes"
for a in "$T"/aar/all/*.aar; do
  n=$(basename "$a" .aar)
  if [ -f "$T/aar/main/$n.aar" ]; then kind=main; out=$T/classes; else kind=test; out=$T/test-classes; fi
  unzip -q -o "$a" -d "$X/$kind/$n"
  for j in "$X/$kind/$n"/classes.jar "$X/$kind/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

rm -rf "$W"; mkdir -p "$W/flat" "$W/fwx/res/values" "$W/gen"

# -- framework resources newer than Debian's framework-res.apk (Android 10, API 29) ---------
# A second -I apk (package "android", id 0x01) declaring the API 30-35 public attrs, colors, ... with their
# real ids (tools/fw-extra-values.xml, made by tools/fw-extra-gen.sh); aapt2 then resolves e.g.
# android:lStar (API 31, in androidx.core's ColorStateListItem) and puts 0x01010647 into the styleable.
cat > "$W/fwx/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />
XML
cp "$TOOLS/fw-extra-values.xml" "$W/fwx/res/values/public.xml"
aapt2 compile --dir "$W/fwx/res" -o "$W/fwx/res.zip"
aapt2 link -x --manifest "$W/fwx/AndroidManifest.xml" -o "$W/fw-extra.apk" "$W/fwx/res.zip"

# -- compile: each library's res, then the app's ---------------------------------
# Hand-written R classes: their packages get no generated R
HAND_R=(); HAND_PKGS=" "
while IFS= read -r f; do
  HAND_R+=("$f")
  HAND_PKGS+="$(sed -n 's/^\s*package\s\+\([^;]*\);.*/\1/p' "$f" | head -1) "
done < <(find "$MAIN/java" -name R.java | sort)

R_ARGS=(); PKGS=()
for d in "$X"/main/*/; do
  d=${d%/}; n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$W/flat/$n.zip"
    R_ARGS+=(-R "$W/flat/$n.zip")
  fi
  # a library whose R.txt is empty uses no R class; a hand-written R wins
  if [ -s "$d/R.txt" ] && [[ "$HAND_PKGS" != *" $pkg "* ]]; then PKGS+=("$pkg"); fi
done
aapt2 compile --dir "$MAIN/res" -o "$W/flat/app.zip"
# overlay order: later -R wins, so the app's own resources come last
R_ARGS+=(-R "$W/flat/app.zip")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
LINK=(aapt2 link --manifest "$MAIN/AndroidManifest.xml" -I "$FW" -I "$W/fw-extra.apk" --auto-add-overlay "${R_ARGS[@]}")

# -- pass 1: learn the real resource names (R fields are mangled: Theme_Default = style Theme.Default)
"${LINK[@]}" -o "$W/pass1.apk" --emit-ids "$W/pass1-ids.txt"
# -- hand-written R classes -> stable ids
perl "$TOOLS/r2ids.pl" "$APP_PKG" "$W/pass1-ids.txt" "${HAND_R[@]}" > "$W/stable-ids.txt"

# -- pass 2: the real link --------------------------------------------------------
"${LINK[@]}" -o "$T/app.ap_" "${ASSETS[@]}" \
  --stable-ids "$W/stable-ids.txt" --emit-ids "$W/final-ids.txt" \
  --java "$W/gen" --extra-packages "$EXTRA" --output-text-symbols "$W/R.txt"
# aapt2 stores UTF-8 names (assets/mid/小星星.mid) without the zip's UTF-8 flag, so Robolectric reads them
# as Latin-1 and cannot open them: set the flag (bit 11) on each non-ASCII name, central and local header
perl -0777 -i -pe '
  my ($n, $cd) = unpack("x10 v x4 V", substr($_, rindex($_, "PK\x05\x06")));
  for my $i (1 .. $n) {
    my ($flags, $nl, $xl, $cl, $lh) = unpack("x8 v x18 v v v x8 V", substr($_, $cd));
    if (substr($_, $cd + 46, $nl) =~ /[\x80-\xff]/) {
      substr($_, $cd + 8, 2) = pack("v", $flags | 0x800);
      substr($_, $lh + 6, 2) = pack("v", unpack("v", substr($_, $lh + 6, 2)) | 0x800);
    }
    $cd += 46 + $nl + $xl + $cl;
  }' "$T/app.ap_"

# -- checks: every pinned id was given; hand-written R == generated R (ids and styleable arrays)
if grep -vxF -f "$W/final-ids.txt" "$W/stable-ids.txt" >&2; then
  echo "aapt2 did not assign the pinned ids above" >&2; exit 1
fi
DUP=$(awk '{print $3}' "$W/final-ids.txt" | sort | uniq -d)
[ -z "$DUP" ] || { echo "aapt2 gave one id to two resources: $DUP" >&2; exit 1; }
APP_R=$W/gen/${APP_PKG//.//}/R.java
cp "$APP_R" "$W/app-R.java"
perl "$TOOLS/rcheck.pl" "$APP_R" "${HAND_R[@]}"

# -- R classes: the libraries' (the hand-written ones are in src/main/java) ------------
OUT=$T/generated-sources/aapt
rm -rf "$OUT"; mkdir -p "$OUT"
for p in "${PKGS[@]}"; do
  mkdir -p "$OUT/${p//.//}"; cp "$W/gen/${p//.//}/R.java" "$OUT/${p//.//}/R.java"
done
echo "aapt2: $T/app.ap_ from app res + $(( ${#R_ARGS[@]} / 2 - 1 )) library res folders;" \
     "$(wc -l < "$W/stable-ids.txt") pinned ids; ${#PKGS[@]} library R classes"
