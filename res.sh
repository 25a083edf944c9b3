set -e
r=target/res
rm -rf $r
mkdir -p $r/raw $r/drawable-mdpi
cp -r src/main/res/. $r
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf node_modules/@react-navigation/elements/lib/commonjs/assets/*.png; do
  case ${f##*/} in *@*) continue; esac
  d=raw; [ ${f##*.} = png ] && d=drawable-mdpi
  cp $f $r/$d/$(echo ${f%.*} | tr A-Z/ a-z_ | tr -cd a-z0-9_).${f##*.}
done
awk '/class/ { t = $5 } /=/ { n = $4; if (t == "style") gsub("_", ".", n); printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, n, $6 }' src/main/java/com/selvetro/R.java | sed '1i<resources>
$a</resources>' > $r/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S $r -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
unzip -p $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar > target/monitor.jar
