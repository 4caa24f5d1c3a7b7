#!/usr/bin/env perl
# r2ids.pl APP_PKG KNOWN_IDS R.java [R.java ...] > stable-ids.txt
# Turns hand-written R classes into aapt2 --stable-ids lines "APP_PKG:type/name = 0x7fTTEEEE".
#  - every R file's ids go under APP_PKG (one resource table; library/module R files share it);
#  - R field names are mangled ('.', '-', ':' -> '_'): the real name is looked up in KNOWN_IDS
#    (an aapt2 --emit-ids file of a first link without --stable-ids); e.g. style Theme_Default -> Theme.Default;
#  - hex and decimal values, final or not; R.styleable is skipped (not a resource type);
#  - fails on: one name with two ids, one id with two names, a mangled name matching two real names,
#    one type with two type bytes, one type byte for two types;
#    a field with no resource keeps its id reserved (aapt2 gives it to nothing else).
use strict; use warnings;
my ($pkg, $known, @files) = @ARGV;
die "usage: r2ids.pl APP_PKG KNOWN_IDS R.java...\n" unless $pkg && $known && @files;
my %real;   # "type/mangled" -> [real names]
open my $k, '<', $known or die "$known: $!\n";
while (<$k>) {
  next unless m{^[^:]+:([\w-]+)/(\S+)\s*=};
  my ($t, $n) = ($1, $2); (my $m = $n) =~ tr/.:-/___/;
  push @{ $real{"$t/$m"} }, $n unless grep { $_ eq $n } @{ $real{"$t/$m"} || [] };
}
close $k;
my (%byname, %byid, %tbyte, %btype, $err);
for my $f (@files) {
  open my $in, '<', $f or die "$f: $!\n";
  my $type;
  while (<$in>) {
    if (/\bclass\s+(\w+)\s*\{/) { $type = $1 eq 'R' ? undef : $1; next; }
    next if !defined $type || $type eq 'styleable';
    next unless /\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/;
    my ($field, $v) = ($1, $2);
    my $id = $v =~ /^0x/i ? hex($v) : $v + 0;
    my $cands = $real{"$type/$field"} || [];
    my $name;
    if (@$cands == 1) { $name = $cands->[0]; }
    elsif (@$cands > 1) { warn "r2ids: $f: $type/$field matches @$cands\n"; $err++; next; }
    else { $name = $field; }   # no resource yet: rcheck.pl counts these
    my $key = "$type/$name";
    if (exists $byname{$key} && $byname{$key} != $id) {
      warn sprintf("r2ids: %s: %s = 0x%08x, elsewhere 0x%08x\n", $f, $key, $id, $byname{$key}); $err++; next;
    }
    if (exists $byid{$id} && $byid{$id} ne $key) {
      warn sprintf("r2ids: %s: 0x%08x is both %s and %s\n", $f, $id, $key, $byid{$id}); $err++; next;
    }
    my $tb = ($id >> 16) & 0xff;   # aapt2 2.19 writes a corrupt table if two types share a type byte
    if (exists $tbyte{$type} && $tbyte{$type} != $tb) {
      warn sprintf("r2ids: %s: %s has type byte 0x%02x, elsewhere 0x%02x\n", $f, $key, $tb, $tbyte{$type}); $err++; next;
    }
    if (exists $btype{$tb} && $btype{$tb} ne $type) {
      warn sprintf("r2ids: %s: type byte 0x%02x is both %s and %s\n", $f, $tb, $type, $btype{$tb}); $err++; next;
    }
    $tbyte{$type} = $tb; $btype{$tb} = $type;
    $byname{$key} = $id; $byid{$id} = $key;
  }
  close $in;
}
die "r2ids: $err error(s)\n" if $err;
printf "%s:%s = 0x%08x\n", $pkg, $_, $byname{$_} for sort { $byname{$a} <=> $byname{$b} } keys %byname;
