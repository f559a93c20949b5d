#!/bin/bash
# Compiles src/main/res with every AAR's res into one resource package and the R classes for the app
# and each library package; unpacks each AAR's classes into target/classes.
set -e
T=target
S=(); P=()
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  # aapt (v1) knows ids only as <item type="id">
  [ -d $d/res ] && find $d/res -path '*values*' -name '*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
done
# the support library's AARs (aar-classes-only): their android.support / android.arch classes only (the copies of
# androidx.* and material classes some of them carry would replace AndroidX's); their resources stay out of the R
for f in $T/aar-classes-only/*.aar; do
  d=$T/aar-classes-only/$(basename $f .aar); mkdir -p $d; unzip -qo $f classes.jar -d $d
  unzip -qo $d/classes.jar 'android/*' -d $T/classes || [ $? = 11 ]  # 11: it holds no android/ classes
done
for d in $T/aar/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P+=("$pkg")
done
P+=(com.github.dhaval2404.imagepicker com.facebook)  # the image picker stand-in has no AAR; the generated bindings name com.facebook.R
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.renrato
P
