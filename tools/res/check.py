#!/usr/bin/env python3
"""Checks that every project R field the code uses is in an aapt-generated R.java.

Usage: python3 tools/res/check.py GENERATED_R_DIR   (the -J folder of aapt, e.g. target/generated-sources/r)
"""
import os
import re
import sys
from collections import defaultdict

sys.dont_write_bytecode = True  # no __pycache__ in the tree
import scan  # noqa: E402


def main(rdir):
    path = os.path.join(rdir, 'com', 'dornerio', 'tbapp', 'R.java')
    have, cls = set(), None
    with open(path) as f:
        for line in f:
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                cls = m.group(1)
            m = re.match(r'\s*public static final int(?:\[\])? (\w+)', line)
            if m and cls:
                have.add((cls, m.group(1)))
    files = scan.read_sources()
    missing = defaultdict(set)
    for p, t, n, s, e in scan.find_refs(files):
        if (t, n) not in have:
            missing[(t, n)].add(p)
    for pkg in scan.PROJECT_R:
        if not os.path.exists(os.path.join(rdir, *pkg.split('.'), 'R.java')):
            print('no R.java for', pkg)
    for (t, n), ps in sorted(missing.items()):
        print('missing R.%s.%s  (%s)' % (t, n, sorted(ps)[0]))
    print('%d fields used, %d missing' % (len({(t, n) for _, t, n, _, _ in scan.find_refs(files)}), len(missing)))
    return 1 if missing else 0


if __name__ == '__main__':
    sys.exit(main(sys.argv[1]))
