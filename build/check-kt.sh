#!/usr/bin/env bash
# Developer check for the Kotlin files: compiles every .kt file of src/main/java with kotlinc
# (kotlin-compiler-embeddable), reading the Java sources of src/main/java, stubs/ and R, into
# OUT/kt and writes the errors to OUT/kt-errors.txt. Run build/check.sh OUT first (it writes R and
# the class path there); then `KOTLIN=OUT/kt bash build/check.sh OUT` compiles the Java files
# against the Kotlin classes (those of the files that compile: kotlinc is run again without the
# failing ones).
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-/tmp/check-$(id -un)}
cd "$base"
kv=$(grep -o '<kotlin.version>[^<]*' pom.xml | cut -d'>' -f2)
if [[ ! -f $out/kotlinc-cp.txt ]]; then
    mkdir -p "$out/kotlinc"
    cat > "$out/kotlinc/pom.xml" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>
<artifactId>kotlinc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>
<artifactId>kotlin-compiler-embeddable</artifactId><version>$kv</version></dependency></dependencies></project>
POM
    (cd "$out/kotlinc" && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$out/kotlinc-cp.txt" >/dev/null)
fi
cp="$(cat "$out/classpath.txt")$(find target/aar -name '*.jar' ! -path '*androidx.test*' -printf ':%p')"
find src/main/java -name '*.kt' > "$out/kt-files.txt"
rm -rf "$out/kt"
java -Xmx4g -cp "$(cat "$out/kotlinc-cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
    -jvm-target 1.8 -Xjava-source-roots=src/main/java,stubs,"$out/r" -cp "$cp" -d "$out/kt" @"$out/kt-files.txt" \
    > "$out/kt-errors.txt" 2>&1
grep -oP '^[^ :]+\.kt(?=:[0-9]+:[0-9]+: error)' "$out/kt-errors.txt" | sort | uniq -c | sort -rn > "$out/kt-errfiles.txt"
echo "$(grep -c 'error:' "$out/kt-errors.txt") errors in $(wc -l < "$out/kt-errfiles.txt") files"
# kotlinc writes nothing when any file fails: compile again without the failing files, so that
# OUT/kt holds the Kotlin classes that do compile
cp "$out/kt-files.txt" "$out/kt-cur.txt"
cp "$out/kt-errors.txt" "$out/kt-round.txt"
for i in 1 2 3 4 5 6 7 8; do
    grep -oP '^[^ :]+\.kt(?=:[0-9]+:[0-9]+: error)' "$out/kt-round.txt" | sort -u > "$out/kt-bad.txt"
    [[ -s $out/kt-bad.txt ]] || break
    grep -vxFf "$out/kt-bad.txt" "$out/kt-cur.txt" > "$out/kt-cur2.txt"; mv "$out/kt-cur2.txt" "$out/kt-cur.txt"
    rm -rf "$out/kt"
    java -Xmx4g -cp "$(cat "$out/kotlinc-cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
        -jvm-target 1.8 -Xjava-source-roots=src/main/java,stubs,"$out/r" -cp "$cp" -d "$out/kt" @"$out/kt-cur.txt" \
        > "$out/kt-round.txt" 2>&1
done
echo "$(wc -l < "$out/kt-cur.txt") Kotlin files compiled into $out/kt"
