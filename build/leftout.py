#!/usr/bin/env python3
"""Keeps the build's left-out list (pom.xml, between the LEFT-OUT markers) in step with the sources.

  python3 build/leftout.py            recompute the list: compile everything, leave out each file with an
                                      error, repeat until the rest compiles; write the list into pom.xml
  python3 build/leftout.py --compile-to DIR
                                      the same loop, without touching pom.xml: leaves the classes of what
                                      compiles in DIR and prints the class path (used by build/trytest.sh)
  python3 build/leftout.py --why P [P ...]
                                      the same loop, without touching pom.xml: prints, for each left-out file
                                      whose path contains a P, the errors that left it out (in its round)
  python3 build/leftout.py --errors P [P ...]
                                      compile everything and print the errors of the files whose path
                                      contains one of the P (a helper to see what a file still lacks)
Needs one `mvn -q generate-sources` first (R classes and unpacked AARs). Uses javac directly, for speed.
"""
import glob, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, "pom.xml")
ROOTS = ["src/main/java", "stubs", "target/generated-sources/r"]
BEGIN, END = "<!-- LEFT-OUT BEGIN -->", "<!-- LEFT-OUT END -->"
# group -> reason, by path prefix (first match wins)
PRIVATE = {"InsetsListener", "PopupShowTask", "ActionBarView", "PopupMenuClickListener", "SwipeAlphaAnimation",
           "SwipeProgressAnimation", "ObserverAdapterCache", "ConstraintMeasurer", "FragmentHost", "FragmentDismisser",
           "ChangeNotifier"}
SOLVER = {"HorizontalRun", "ChainAnchorState", "ConstraintWidgetRun", "PathOffsetCalculator", "TimedSubscription",
          "ChainWidget2", "ConstraintTimedSubscription"}
GROUPS = [
    ("unnamed/(%s)\\.java" % "|".join(sorted(PRIVATE)),
     "androidx copies that reach package-private members of the AARs (AppCompatDelegateImpl, ActionMenuPresenter, "
     "ClassesInfoCache, SwipeRefreshLayout and FragmentManager internals): they can't compile against the public "
     "classes; no job uses them"),
    ("unnamed/(%s)\\.java" % "|".join(sorted(SOLVER)),
     "constraint-solver copies written against solver internals that constraintlayout-core doesn't have; no job "
     "uses them"),
    ("com/garvono/shop/share/bean/", "beans: wait on the missing classes they name"),
    ("com/garvono/shop/share/", "screens: wait on missing classes, resources or base screens"),
    ("unnamed/", "unnamed: library-copy internals and callbacks that nothing constructs, still naming classes or "
                 "members that no part of the program has"),
    ("", "other: waits on missing classes"),
]


def classpath():
    cpfile = os.path.join(ROOT, "target", "cp.txt")
    if not os.path.exists(cpfile) or os.path.getmtime(cpfile) < os.path.getmtime(POM):
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cpfile,
                        "-Dmdep.includeScope=compile"], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    cp = open(cpfile).read().strip().split(":")
    cp = [c for c in cp if not c.endswith(".aar")]
    for aar in sorted(glob.glob(os.path.join(ROOT, "target", "aars", "*"))):
        cp += glob.glob(os.path.join(aar, "classes.jar")) + glob.glob(os.path.join(aar, "libs", "*.jar"))
    return ":".join(cp)


M2 = os.path.expanduser("~/.m2/repository")
KOTLINC = ["org/jetbrains/kotlin/kotlin-compiler-embeddable/2.4.21/kotlin-compiler-embeddable-2.4.21.jar",
           "org/jetbrains/kotlin/kotlin-stdlib/2.4.21/kotlin-stdlib-2.4.21.jar",
           "org/jetbrains/kotlin/kotlin-script-runtime/2.4.21/kotlin-script-runtime-2.4.21.jar",
           "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
           "org/jetbrains/kotlin/kotlin-daemon-embeddable/2.4.21/kotlin-daemon-embeddable-2.4.21.jar",
           "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
           "org/jetbrains/annotations/13.0/annotations-13.0.jar",
           "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar"]


def kotlinc(cp, outdir):
    """Compiles the Kotlin sources (they see all Java sources); returns (ok, error lines)."""
    r = subprocess.run(["java", "-cp", ":".join(os.path.join(M2, j) for j in KOTLINC),
                        "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect", "-classpath", cp,
                        "-d", outdir, "-jvm-target", "17", "-Xnullability-annotations=@android.annotation:warn"]
                       + [os.path.join(ROOT, r) for r in ROOTS], capture_output=True, text=True, cwd=ROOT)
    return r.returncode == 0, [l for l in (r.stdout + r.stderr).splitlines() if ": error:" in l]


def sources():
    out = []
    for r in ROOTS:
        base = os.path.join(ROOT, r)
        for dp, _, fs in os.walk(base):
            for f in fs:
                if f.endswith(".java"):
                    out.append(os.path.relpath(os.path.join(dp, f), base) if r != "target/generated-sources/r"
                               else None)
                    if out[-1] is None:
                        out[-1] = "@R@" + os.path.join(dp, f)
                    else:
                        out[-1] = (r, out[-1])
    return out


def fullpath(s):
    return s[3:] if isinstance(s, str) else os.path.join(ROOT, s[0], s[1])


def javac(files, cp, outdir=None):
    with tempfile.TemporaryDirectory() as d:
        argf = os.path.join(d, "args")
        with open(argf, "w") as f:
            f.write("\n".join('"%s"' % p for p in files))
        r = subprocess.run(["javac", "-d", outdir or os.path.join(d, "out"), "-cp", cp, "-implicit:none", "-proc:none",
                            "-nowarn", "-encoding", "UTF-8", "--release", "17", "-Xmaxerrs", "100000",
                            "-sourcepath", "", "@" + argf], capture_output=True, text=True)
        return r.returncode, r.stderr


ERR = re.compile(r"^(/[^:]+\.java):(\d+): error: (.*)$")


def errors_by_file(stderr):
    errs = {}
    lines = stderr.splitlines()
    for i, l in enumerate(lines):
        m = ERR.match(l)
        if m:
            extra = lines[i + 3].strip() if i + 3 < len(lines) and lines[i + 3].strip().startswith(("symbol", "location")) else ""
            errs.setdefault(m.group(1), []).append("%s: %s %s" % (m.group(2), m.group(3), extra))
    return errs


def rel(path):
    for r in ROOTS:
        b = os.path.join(ROOT, r) + "/"
        if path.startswith(b):
            return path[len(b):]
    return path


def write_pom(left, kt_ok):
    """Files still out keep the reason written above them (in its order); others get their group's reason."""
    s = open(POM).read()
    s = re.sub(r"<kotlin.phase>\w+</kotlin.phase>", "<kotlin.phase>%s</kotlin.phase>" % ("compile" if kt_ok else "none"), s)
    a, b = s.index(BEGIN) + len(BEGIN), s.index(END)
    indent = "            "
    kept, reason = {}, None
    for comment, path in re.findall(r"<!--(.*?)-->|<exclude>(.*?)</exclude>", s[a:b]):
        reason = comment if comment else reason
        if path and path in left and reason:
            kept.setdefault(reason, []).append(path)
    body = []
    for comment, paths in kept.items():
        body.append("\n%s<!--%s-->" % (indent, comment))
        body += ["\n%s<exclude>%s</exclude>" % (indent, p) for p in paths]
    left = [p for p in left if not any(p in paths for paths in kept.values())]
    for prefix, reason in GROUPS:
        grp = sorted(p for p in left if re.match(prefix, p) and not any(
            re.match(q, p) for q, _ in GROUPS[:GROUPS.index((prefix, reason))]))
        if grp:
            body.append("\n%s<!-- %s (%d files) -->" % (indent, reason, len(grp)))
            body += ["\n%s<exclude>%s</exclude>" % (indent, p) for p in grp]
    open(POM, "w").write(s[:a] + "".join(body) + "\n" + indent + s[b:])


def main():
    cp = classpath()
    srcs = sources()
    ktout = os.path.join(ROOT, "target", "kt-classes")
    kt_ok, kt_err = kotlinc(cp, ktout)
    if kt_ok:
        cp = ktout + ":" + cp
    if len(sys.argv) > 2 and sys.argv[1] == "--errors":
        pats = sys.argv[2:]
        _, err = javac([fullpath(s) for s in srcs], cp)
        errs = errors_by_file(err)
        n = 0
        for f in sorted(errs):
            if any(p in f for p in pats):
                for e in errs[f]:
                    print("%s:%s" % (rel(f), e)); n += 1
        for e in kt_err:
            if any(p in e for p in pats):
                print(e.replace(ROOT + "/", "")); n += 1
        print("%d errors in matching files (%d files with errors in all)" % (n, len(errs)))
        return
    outdir = sys.argv[2] if len(sys.argv) > 2 and sys.argv[1] == "--compile-to" else None
    why = sys.argv[2:] if len(sys.argv) > 2 and sys.argv[1] == "--why" else None
    left = set()
    for it in range(60):
        files = [fullpath(s) for s in srcs if not (isinstance(s, tuple) and s[1] in left)]
        rc, err = javac(files, cp, outdir)
        if rc == 0:
            break
        errs = errors_by_file(err)
        bad = {rel(f) for f in errs}
        for f in sorted(errs) if why else ():
            if any(p in f for p in why):
                for e in errs[f]:
                    print("round %d %s:%s" % (it, rel(f), e))
        if not bad:
            print(err[-3000:]); sys.exit(1)
        left |= bad
        print("round %d: %d files with errors, %d left out" % (it, len(bad), len(left)), file=sys.stderr, flush=True)
    if outdir:
        print(cp)
        return
    if why:
        return
    write_pom(left, kt_ok)
    print("compiles: %d, left out: %d%s" % (len(srcs) - len(left), len(left), "" if kt_ok else " (and AppUtils.kt)"))


if __name__ == "__main__":
    main()
