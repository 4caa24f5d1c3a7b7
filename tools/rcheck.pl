#!/usr/bin/env perl
# rcheck.pl GENERATED_APP_R.java HAND_R.java...
# Every field of each hand-written R (int ids, styleable int[] arrays and indexes) must equal the
# field of the same name in aapt2's generated R of the app package. A different value is an error;
# a field aapt2 did not generate (no such resource yet) is only counted.
use strict; use warnings;
my ($gen, @hand) = @ARGV;
sub fields {
  my ($f) = @_;
  open my $in, '<', $f or die "$f: $!\n"; local $/; my $s = <$in>; close $in;
  $s =~ s{/\*.*?\*/}{}gs; $s =~ s{//[^\n]*}{}g;
  my (%v, $type);
  while ($s =~ /\bclass\s+(\w+)\s*\{|\bint\s*(\[\])?\s+(\w+)\s*=\s*(\{[^}]*\}|[^;]+);/g) {
    if (defined $1) { $type = $1; next; }
    my ($arr, $name, $val) = ($2, $3, $4);
    my @n = map { /^0x/i ? hex($_) : $_ + 0 } ($val =~ /(0x[0-9a-fA-F]+|\d+)/g);
    $v{"$type.$name"} = join(',', map { sprintf '0x%08x', $_ } @n);
  }
  return \%v;
}
my $g = fields($gen);
my ($bad, $missing, $ok) = (0, 0, 0);
for my $h (@hand) {
  my $v = fields($h);
  for my $k (sort keys %$v) {
    next if $k =~ /^R\./;
    if (!exists $g->{$k}) { $missing++; }
    elsif ($g->{$k} ne $v->{$k}) { warn "rcheck: $h: $k = $v->{$k}, aapt2 gave $g->{$k}\n"; $bad++; }
    else { $ok++; }
  }
}
print "rcheck: $ok fields equal, $missing without a resource, $bad different\n";
exit($bad ? 1 : 0);
