set -e
npm ci
java -jar /usr/share/java/ivy.jar -retrieve 'target/lib/[artifact]-[revision].[ext]'
C=$PWD/node_modules/@capacitor/android/capacitor/src/main
cd target
P=
for a in lib/*.aar; do
d=${a%.aar}; unzip -qo $a -d $d; mv $d/classes.jar $d.jar
P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
[ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk '$4=="class"{t=$5}$3=="int"{if(t=="style")gsub("_",".",$4);sub(";","",$6);print "de.dalsato.app:"t"/"$4" = "$6}' ../src/main/java/de/dalsato/app/R.java >ids
aapt2 link -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml lib/*.zip cap.zip app.zip --stable-ids ids --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -A ../src/main/assets -A $C/assets -o app.ap_
javac -d classes -cp "lib/*" $(find ../src $C/java gen -name '*.java')
java -cp "classes:../src/test/resources:lib/*" org.junit.runner.JUnitCore de.dalsato.app.MainActivityTest
