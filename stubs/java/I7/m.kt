// Stand-in for an obfuscated library class this project only casts to.
package I7

class m
