#!/bin/sh
# Unpacks the AAR dependencies onto the class path and runs Debian's aapt over the app's and the
# libraries' resources: R.java for every package, and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r
RES=""
PKGS=""
for f in $T/aar-files/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
    # Debian's aapt refuses a format on a redefined android: attribute.
    [ -d "$d/res/values" ] && perl -pi -e 's/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' "$d"/res/values/*.xml
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS${PKGS:+:}$p"
  fi
done
aapt package -f -m --auto-add-overlay \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -I $FW --extra-packages "$PKGS" -F $T/resources.ap_ >/dev/null
