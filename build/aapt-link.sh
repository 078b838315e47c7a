#!/bin/bash
# Unpacks the AARs, puts their classes where every class path sees them, and links the resources with
# Debian's aapt 1 into target/resources.ap_ (what Robolectric loads) and the R classes.
# Usage: aapt-link.sh BASEDIR TARGETDIR MAIN_AARS TEST_AARS  (AAR lists separated by ':' in Maven's order)
set -euo pipefail
base=$1; target=$2; main_aars=${3:-}; test_aars=${4:-}
framework=/usr/share/android-framework-res/framework-res.apk
stamp=$target/aapt-link.stamp
sum=$( { echo "$main_aars $test_aars"; cat "$0" "$base/src/main/AndroidManifest.xml";
         for d in "$base/src/main/res" "$base/src/main/assets"; do if [ -d "$d" ]; then find "$d" -type f | sort | xargs -r cat; fi; done; } | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -f "$target/resources.ap_" ]; then
  echo "aapt-link: up to date"; exit 0
fi
mkdir -p "$target/aars" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"
unpack() {  # aar, classes-dir
  local aar=$1 classes=$2 name dir
  name=$(basename "$aar" .aar); dir=$target/aars/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qqo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || [ $? -eq 11 ]
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qqo "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$classes" 2>/dev/null || [ $? -eq 11 ]
    fi
  done
  if [ -d "$dir/res" ]; then
    rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v[4-9][0-9]*
    grep -rlE '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
    grep -rlE '<attr format="[^"]*" name="android:' "$dir/res" | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' || true
    find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r grep -l '"@id/' | xargs -r sed -i 's#"@id/#"@+id/#g' || true
    grep -rlE '<dimen name="[^"]+">[0-9.]+%</dimen>' "$dir/res" | xargs -r sed -i -E 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' || true
  fi
}
res_args=(-S "$base/src/main/res"); asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
IFS=':' read -ra mains <<< "$main_aars"
for aar in "${mains[@]}"; do
  [ -n "$aar" ] || continue
  unpack "$aar" "$target/classes"
  d=$target/aars/$(basename "$aar" .aar)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done
IFS=':' read -ra tests <<< "$test_aars"
for aar in "${tests[@]}"; do
  [ -n "$aar" ] || continue
  case ":$main_aars:" in *":$aar:"*) continue;; esac
  unpack "$aar" "$target/aar-test-classes"
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" -I "$framework" -J "$target/generated-sources/r" \
  --output-text-symbols "$target" -F "$target/resources.ap_"
# One R per library package, with that library's symbols and the linked ids.
for aar in "${mains[@]}"; do
  [ -n "$aar" ] || continue
  d=$target/aars/$(basename "$aar" .aar)
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] || continue
  out=$target/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR==NR { key=$2" "$3; $1=$1; v=""; for(i=4;i<=NF;i++) v=v (i>4?" ":"") $i; val[key]=v; next }
    { key=$2" "$3; if (!(key in val)) next; if (seen[key]++) next; cls[$2]=cls[$2] sprintf("    public static %s %s = %s;\n", ($1=="int[]"?"int[]":"int"), $3, val[key]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg;
          for (c in cls) printf "  public static final class %s {\n%s  }\n", c, cls[c]; print "}" }
  ' "$target/R.txt" "$d/R.txt" > "$out"
done
# R classes of SDKs that can't be had (their stand-ins live in stubs/), with the ids their callers name.
for spec in "com.igexin.hwp:id divider,id icon,id title"; do
  pkg=${spec%%:*}; out=$target/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  echo "${spec#*:}" | tr ',' '\n' | awk -v pkg="$pkg" '
    FNR==NR { val[$2" "$3]=$4; next }
    { cls[$1]=cls[$1] sprintf("    public static int %s = %s;\n", $2, val[$1" "$2]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg;
          for (c in cls) printf "  public static final class %s {\n%s  }\n", c, cls[c]; print "}" }
  ' "$target/R.txt" - > "$out"
done
echo "$sum" > "$stamp"
echo "aapt-link: linked $(grep -c . "$target/R.txt") symbols"
