#!/bin/bash
# Runs one or more JUnit test files against what compiles today, in a private folder, without Maven
# (so several people can try tests side by side). Usage: bash build/trytest.sh src/test/java/.../XTest.java ...
# Needs `mvn -q generate-sources` to have run once (R classes, unpacked AARs).
set -euo pipefail
cd "$(dirname "$0")/.."
work=$(mktemp -d /tmp/trytest.XXXXXX); trap 'rm -rf "$work"' EXIT
mkdir -p "$work/main" "$work/test" "$work/res/com/android/tools"
cp_main=$(python3 build/leftout.py --compile-to "$work/main" 2>/dev/null | tail -1)
if [ ! -f target/cp-test.txt ] || [ target/cp-test.txt -ot pom.xml ]; then
  mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp-test.txt -Dmdep.includeScope=test >/dev/null
fi
cp_test=$(tr ':' '\n' < target/cp-test.txt | grep -v '\.aar$' | paste -sd:)
cat > "$work/res/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.garvono.shop.share
P
cp src/test/resources/robolectric.properties "$work/res/"
cp="$work/main:$cp_main:$cp_test:$PWD/target/aar-test-classes:$work/res"
test_support=$(find src/test/java -name '*.java' ! -name '*Test.java' 2>/dev/null || true)
javac -nowarn -encoding UTF-8 --release 17 -proc:none -d "$work/test" -cp "$cp" $test_support "$@"
classes=$(for f in "$@"; do echo "$f" | sed -E 's#^src/test/java/##; s#\.java$##; s#/#.#g'; done)
java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "$work/test:$cp" org.junit.runner.JUnitCore $classes
