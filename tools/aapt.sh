#!/bin/sh
# Resource step (run from the project root by Maven, after dependency:copy-dependencies
# has put every AAR into target/aars):
#  - unzip each AAR; its classes.jar goes into target/classes (so javac and the tests see it)
#  - compile app res + all AAR res with Debian's aapt into target/app.apk
#  - generate the library R classes (--extra-packages) into target/generated-sources/aapt;
#    the app's own R stays the committed src/main/java/com/my/app/R.java
set -eu
T=target
rm -rf $T/aar $T/generated-sources/aapt
mkdir -p $T/aar $T/classes $T/generated-sources/aapt
S=""; P=""
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S="$S -S $d/res"; fi
done
# aapt1 does not understand aapt2's <id name="x"/> shorthand (lifecycle, savedstate)
grep -rl '<id name=' $T/aar/*/res/values* 2>/dev/null \
  | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" -J $T/generated-sources/aapt -F $T/app.apk
[ -s $T/app.apk ]   # aapt exits 0 even when it cannot write the apk
rm $T/generated-sources/aapt/com/my/app/R.java
