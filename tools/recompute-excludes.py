#!/usr/bin/env python3
"""Recomputes excluded-sources.txt: the files under src/main/java that don't compile yet.

  tools/recompute-excludes.py            start from the current list
  tools/recompute-excludes.py --all      start from nothing excluded (to find what compiles now)

The list's last section (after DUP_MARK) names the other copies of a class that stands more than once
in the tree: one copy is built, these stay out whatever the mode. That section is kept as it is.

Each round runs `mvn compile`, adds every file with a compile error to the list and runs again,
until the build is green.
"""
import os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(BASE, "excluded-sources.txt")
SRC = "target/src-main/"
STUBS = "target/src-stubs/"
KT = re.compile(r"(?:e: |\[ERROR\] )file://(\S+?\.(?:kt|java)):\d+:\d+ ")
JV = re.compile(r"\[ERROR\] (\S+?\.java):\[\d+,\d+\]")

DUP_MARK = "# Other copies of a class that stands more than once: one copy is built, these are left out."

def read(section=0):
    """section 0: files that don't compile yet; 1: the other copies of a duplicated class."""
    if not os.path.exists(LIST):
        return set()
    parts = open(LIST).read().split(DUP_MARK)
    text = parts[section] if section < len(parts) else ""
    return {l.strip() for l in text.splitlines() if l.strip() and not l.startswith("#")}

DUPLICATES = read(1)

def write(s):
    with open(LIST, "w") as f:
        f.write("# Files under src/main/java that don't compile yet (tools/recompute-excludes.py). Only shrinks.\n")
        f.writelines(p + "\n" for p in sorted(s - DUPLICATES))
        if DUPLICATES:
            f.write(DUP_MARK + "\n")
            f.writelines(p + "\n" for p in sorted(DUPLICATES))

def clean_classes():
    """Drops the project classes of the last round, so that every round compiles from scratch
    (target/prep-classes.txt lists what android-prep put into target/classes: libraries and R)."""
    classes = os.path.join(BASE, "target", "classes")
    keep_list = os.path.join(BASE, "target", "prep-classes.txt")
    if not os.path.exists(keep_list):
        return
    keep = set(open(keep_list).read().splitlines())
    for dp, dn, fn in os.walk(classes):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), classes)
            if rel not in keep:
                os.remove(os.path.join(dp, f))

def main():
    excluded = (set() if "--all" in sys.argv else read()) | DUPLICATES
    rnd = 0
    while True:
        rnd += 1
        write(excluded)
        clean_classes()
        log = os.path.join(BASE, "target", f"compile-{os.getpid()}-round{rnd}.log")
        with open(log, "w") as out:
            r = subprocess.run(["mvn", "-B", "compile"], cwd=BASE, stdout=out, stderr=subprocess.STDOUT)
        text = open(log, encoding="utf-8", errors="replace").read()
        bad, other = set(), set()
        for m in list(KT.finditer(text)) + list(JV.finditer(text)):
            p = m.group(1)
            if SRC in p:
                bad.add(p.split(SRC, 1)[1])
            elif STUBS in p:
                bad.add("stubs/" + p.split(STUBS, 1)[1])
            else:
                other.add(p)
        # a compiler plugin that crashes on a file names only its base name: leave out every file of that name
        for name in set(re.findall(r"IR lowering failed at: (\S+\.kt)", text)):
            for root, sub in ((SRC, ""), (STUBS, "stubs/")):
                for dp, dn, fn in os.walk(os.path.join(BASE, root)):
                    if name in fn:
                        bad.add(sub + os.path.relpath(os.path.join(dp, name), os.path.join(BASE, root)))
        print(f"round {rnd}: exit {r.returncode}, {len(bad)} files with errors, {len(excluded)} excluded", flush=True)
        if other:
            print("errors outside src/main/java (fix these by hand):", *sorted(other)[:50], sep="\n  ")
            return 1
        if r.returncode == 0:
            return 0
        if not bad:
            print(f"build failed with no file to exclude; see {log}")
            return 1
        excluded |= bad

if __name__ == "__main__":
    sys.exit(main())
