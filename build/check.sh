#!/usr/bin/env bash
# Developer check: compiles every Java file of src/main/java, stubs/ and R (regenerated here
# with aapt from src/main/res and the unpacked AARs) into OUT (default /tmp/check-$USER), against
# the build's class path, and writes javac's errors to OUT/errors.txt and a count per file to
# OUT/errfiles.txt. It never writes under target/, so several people can run it at once.
# Needs one `mvn -q generate-sources` run before (it unpacks the AARs into target/aar).
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-/tmp/check-$(id -un)}
mkdir -p "$out/classes" "$out/r.new"
cd "$base"
if [[ ! -f $out/classpath.txt || pom.xml -nt $out/classpath.txt ]]; then
    mvn -q -B dependency:build-classpath -Dmdep.outputFile="$out/classpath.txt" -DincludeScope=compile >/dev/null
fi
cp="${KOTLIN:+$KOTLIN:}$(cat "$out/classpath.txt")$(find target/aar -name '*.jar' ! -path '*androidx.test*' -printf ':%p')"
packages=$(grep -o 'packages="[^"]*"' build/gen-r.sh | cut -d'"' -f2 | tr '\n' ':' | sed 's/\$packages://g;s/:$//')
for m in target/aar/*/AndroidManifest.xml; do
    [[ $m == *androidx.test* ]] && continue
    p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2); [[ -n $p ]] && packages="$packages:$p"
done
res=()
for d in target/aar/*/res; do
    case $d in *com.android.support.*) [[ $d == *gridlayout* ]] || continue ;; *androidx.test*) continue ;; esac
    res+=(-S "$d")
done
rm -rf "$out/r.new"; mkdir -p "$out/r.new"
if aapt package -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -J "$out/r.new" \
        > "$out/aapt.txt" 2>&1; then
    rm -rf "$out/r"; mv "$out/r.new" "$out/r"
else
    echo "aapt failed (see $out/aapt.txt); using the last R that it wrote"
fi
find src/main/java stubs "$out/r" -name '*.java' 2>/dev/null | grep -v '/FeibeeManager\.[0-9]\.java$' > "$out/files.txt"
javac -nowarn -XDshould-stop.ifError=FLOW -proc:none -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 1000000 -J-Xmx3g \
    -sourcepath "$out/none" -cp "$cp" -d "$out/classes" @"$out/files.txt" > "$out/errors.txt" 2>&1
grep -oP '^[^ :]+\.java(?=:[0-9]+: error)' "$out/errors.txt" | sort | uniq -c | sort -rn > "$out/errfiles.txt"
echo "$(grep -c ': error:' "$out/errors.txt") errors in $(wc -l < "$out/errfiles.txt") files"
