#!/usr/bin/env bash
# Lead's tool: finds the files that compile together (kotlinc, then javac, each repeated, leaving out the files with
# errors until none are left) and writes the rest into the compile set's <excludes> in pom.xml.
# Usage: bash build/compile-set.sh [CHECKDIR]   (runs build/check.sh first)
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
d=${1:-/tmp/compile-set}
cd "$base"
bash build/check.sh "$d" >/dev/null
cp="$(cat "$d/classpath.txt")$(find target/aar -name '*.jar' ! -path '*androidx.test*' -printf ':%p')"
# Kotlin first (kotlinc reads the Java sources' declarations), the same way
bash build/check-kt.sh "$d" >/dev/null
find src/main/java -name '*.kt' > "$d/kcur.txt"
for i in $(seq 1 40); do
    rm -rf "$d/kfx"; mkdir -p "$d/kfx"
    [[ -s $d/kcur.txt ]] || break
    java -Xmx4g -cp "$(cat "$d/kotlinc-cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
        -jvm-target 1.8 -Xjava-source-roots=src/main/java,stubs,"$d/r" -cp "$cp" -d "$d/kfx" @"$d/kcur.txt" > "$d/kfxerr.txt" 2>&1
    # errors name a file, or (unresolved supertypes) a class: find the file that declares it
    python3 - "$d/kfxerr.txt" "$d/kcur.txt" > "$d/kbad.txt" <<'PY'
import re, sys
err = open(sys.argv[1]).read()
files = [l.strip() for l in open(sys.argv[2]) if l.strip()]
bad = set(re.findall(r'^([^ :]+\.kt):\d+:\d+: error', err, re.M))
for fq in re.findall(r'^\s+class ([\w.$]+), unresolved supertypes', err, re.M):
    pkg, _, name = fq.rpartition('.')
    for f in files:
        if f.startswith('src/main/java/' + pkg.replace('.', '/') + '/') and re.search(r'\bclass\s+' + re.escape(name.split('$')[0]) + r'\b', open(f).read()):
            bad.add(f)
print('\n'.join(sorted(bad)))
PY
    sed -i '/^$/d' "$d/kbad.txt"
    n=$(wc -l < "$d/kbad.txt")
    if [[ $n == 0 ]] && grep -qE '(^|: )error:' "$d/kfxerr.txt"; then echo "kotlinc: an error that names no file"; : > "$d/kcur.txt"; break; fi
    echo "kotlin round $i: $(wc -l < "$d/kcur.txt") files, $n with errors"
    [[ $n == 0 ]] && break
    grep -vxFf "$d/kbad.txt" "$d/kcur.txt" > "$d/kcur2.txt"; mv "$d/kcur2.txt" "$d/kcur.txt"
done
cp="$d/kfx:$cp"
cp "$d/files.txt" "$d/cur.txt"
for i in $(seq 1 40); do
    rm -rf "$d/fx"; mkdir -p "$d/fx"
    javac -nowarn -XDshould-stop.ifError=FLOW -proc:none -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 1000000 -J-Xmx4g \
        -sourcepath "$d/none" -cp "$cp" -d "$d/fx" @"$d/cur.txt" > "$d/fxerr.txt" 2>&1
    grep -oP '^[^ :]+\.java(?=:[0-9]+: error)' "$d/fxerr.txt" | sort -u > "$d/bad.txt"
    n=$(wc -l < "$d/bad.txt")
    echo "round $i: $(wc -l < "$d/cur.txt") files, $n with errors"
    [[ $n == 0 ]] && break
    grep -vxFf "$d/bad.txt" "$d/cur.txt" > "$d/cur2.txt"; mv "$d/cur2.txt" "$d/cur.txt"
done
python3 - "$d/cur.txt" "$d/r" "$d/kcur.txt" <<'PY'
import os, re, sys
kt = [l.strip() for l in open(sys.argv[3]) if l.strip()]
good = set()
# the generated R classes share the source folders' patterns: their folders are never left out whole
for dp, dn, fn in os.walk(sys.argv[2]):
    if 'R.java' in fn:
        good.add(os.path.relpath(os.path.join(dp, 'R.java'), sys.argv[2]))
for p in open(sys.argv[1]):
    p = p.strip()
    for root in ('src/main/java/', 'stubs/'):
        if p.startswith(root):
            good.add(p[len(root):])
allf = set()
for root in ('src/main/java', 'stubs'):
    for dp, dn, fn in os.walk(root):
        for f in fn:
            if f.endswith('.java'):
                allf.add(os.path.relpath(os.path.join(dp, f), root))
bad = sorted(allf - good)
print_good = len(allf & good)
# a folder whose files (all levels) are all left out is written as one pattern
def dirs(p):
    parts = p.split('/')[:-1]
    return ['/'.join(parts[:i]) for i in range(1, len(parts) + 1)]
has_good = set(d for g in good for d in dirs(g))
pats, done = [], set()
for b in bad:
    top = next((d for d in dirs(b) if d not in has_good), None)
    if top:
        if top not in done:
            done.add(top); pats.append(top + '/**')
    else:
        pats.append(b)
xml = ''.join('                        <exclude>%s</exclude>\n' % p for p in pats)
pom = open('pom.xml').read()
pom = re.sub(r'(<!-- compile-set:start -->\n).*?(<!-- compile-set:end -->)', lambda m: m.group(1) + xml + '                        <!-- compile-set:end -->', pom, flags=re.S)
ktxml = ''.join('                                <argument>${project.basedir}/%s</argument>\n' % f for f in kt)
pom = re.sub(r'(<!-- kotlin-set:start -->\n).*?(<!-- kotlin-set:end -->)', lambda m: m.group(1) + ktxml + '                                <!-- kotlin-set:end -->', pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d Java files and %d Kotlin files compile; %d exclude patterns' % (print_good, len(allf), len(kt), len(pats)))
PY
