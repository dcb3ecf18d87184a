#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar into target/classes, then has Debian's aapt make
# R.java for the app and for each AAR with resources, and the resource apk that Robolectric loads.
set -e
cd target
mkdir -p classes r
res=() pkgs=()
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
