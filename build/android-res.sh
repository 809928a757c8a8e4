#!/bin/sh
# Unpacks the AAR dependencies, adds their classes to the compile output, turns src/main/aidl into
# Java with Debian's aidl, and runs aapt over the app's res/ and the AARs' res/ to make the R classes
# and the resource package that Robolectric loads.
set -e
target=$1; out=$target/classes; gen=$target/generated-sources/r; aidlgen=$target/generated-sources/aidl
mkdir -p $out $gen $aidlgen
S=''; P=''
for f in $target/aar-files/*.aar; do
  d=$target/aar/$(basename $f .aar); mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -x 'META-INF/*' -d $out
  # Kotlin finds a library's top-level functions through its .kotlin_module file.
  [ -f $d/classes.jar ] && { unzip -q -o $d/classes.jar 'META-INF/*.kotlin_module' -d $out 2>/dev/null || true; }
  for v in $d/res/values*/values*.xml; do [ -f $v ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' $v; done
  [ -d $d/res ] && S="$S -S $d/res"
  pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pk" ] && P="$P:$pk"
done
if [ -d src/main/aidl ]; then
  for a in $(find src/main/aidl -name '*.aidl'); do
    # An interface whose Java is kept in src/main/java is declared here only for the imports.
    j=src/main/java/${a#src/main/aidl/}
    grep -q '^parcelable' $a || [ -f ${j%.aidl}.java ] || aidl -Isrc/main/aidl -o$aidlgen $a
  done
fi
mkdir -p src/main/res
A=''; [ -d src/main/assets ] && A='-A src/main/assets'
aapt package -f -m --auto-add-overlay -J $gen -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  --extra-packages com.hihonor.smartservice:com.hihonor.servicecore.recall:com.dorbebex.noticeview:com.dorbebex.servicecore.widgetex:com.hihonor.uikit.hwbutton$P \
  -I /usr/share/android-framework-res/framework-res.apk -F $target/resources.ap_
