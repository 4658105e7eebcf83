/*
 * Plain holder for a row's title, image string, a cata string and an integer.
 */
package digitalread18.news.prajavani18;

class Singlerow1 {
    String title;
    String img;
    String cata;
    int i;

    Singlerow1(String title, String img, String cata, int i) {
        this.title = title;
        this.img = img;
        this.cata = cata;
        this.i = i;
    }

}
