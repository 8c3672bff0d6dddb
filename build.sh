# Builds the app, links its resources with R.java's ids, runs its test.
set -e
m=~/.m2/repository
mvn -q test-compile
awk '/class [a-z]+ /{t=$5} / int /{sub(/;/,"");print "com.renrania.books103136:" t "/" $4 " = " $6}' src/main/java/com/renrania/books103136/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ --manifest src/main/AndroidManifest.xml -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --stable-ids target/ids target/res.zip
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn test
